/*
 * Click handler that picks one of three behaviours by the action code given at construction:
 * cancelling the convert dialog, going back from an AlroLioActivity, or requesting write
 * permission for the audio selected in a PreviewVideoToAudioActivity. The host is held as Object
 * and cast only when a click arrives, so a mismatch shows up at click time rather than at
 * construction. ConvertAudioDialogFragment.setupObservers uses action 0 for btnCancel.
 */
package app.premium;

import android.view.View;

import com.torvozo.videotoaudio.audioeditor.ui.home.alrolio.AlroLioActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewVideoToAudioActivity;
import kotlin.jvm.internal.Intrinsics;
import model.Audio;

/**
 * Action 0 expects a ConvertAudioDialogFragment host, 1 a AlroLioActivity, and anything else a
 * PreviewVideoToAudioActivity. A mismatched host throws ClassCastException.
 */
public final class TaggedActionClickListener implements View.OnClickListener {

    public final int action;
    public final Object host;

    public TaggedActionClickListener(int action, Object host) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                ConvertAudioDialogFragment convertAudioDialogFragment = (ConvertAudioDialogFragment) this.host;
                int i = ConvertAudioDialogFragment.DIALOG_ID;
                Intrinsics.checkNotNullParameter(convertAudioDialogFragment, "this$0");
                ConvertAudioDialogFragment.ConvertDialogListener convertDialogListener = convertAudioDialogFragment.listener;
                if (convertDialogListener != null) {
                    // A host Context that does not implement ConvertDialogListener leaves listener
                    // null, so only dismiss() runs.
                    convertDialogListener.onCancelRequested();
                }
                convertAudioDialogFragment.dismiss();
            }
            break;
            case 1: {
                AlroLioActivity alroLioActivity = (AlroLioActivity) this.host;
                int i2 = AlroLioActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(alroLioActivity, "this$0");
                alroLioActivity.handleBackPress();
            }
            break;
            default: {
                PreviewVideoToAudioActivity previewVideoToAudioActivity = (PreviewVideoToAudioActivity) this.host;
                int i3 = PreviewVideoToAudioActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(previewVideoToAudioActivity, "this$0");
                // Reads the current value of selectedAudio; when nothing is selected the click
                // does nothing, otherwise that Audio is passed to the permission request.
                Audio audio = previewVideoToAudioActivity.getViewModel().selectedAudio.getValue();
                if (audio != null) {
                    previewVideoToAudioActivity.requestWritePermission(audio);
                }
            }
            break;
        }
    }
}
