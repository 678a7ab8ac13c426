/*
 * Runs one of three click actions chosen by mode: closing an activity, requesting write permission
 * for the preview activity's current audio, or dismissing a dialog. Because target is held as an
 * Object and cast only in onClick, a mismatched mode and target pass the constructor and throw
 * ClassCastException on the first click.
 */
package app.ui.listeners2;

import android.view.View;

import com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.GarsaTecActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewMergeAudioActivity;
import app.dialog.ExtensionDialog;
import model.Audio;

/**
 * The mode picks the action. The target must match it: 1 is GarsaTecActivity, 2 is
 * PreviewMergeAudioActivity, and anything else is ExtensionDialog.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ActivityClickListener(int index, Object target) {
        mode = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {

            case 1:

                GarsaTecActivity this$0_1 = (GarsaTecActivity) target;

                this$0_1.finish();
                break;

            case 2:

                PreviewMergeAudioActivity this$0_2 = (PreviewMergeAudioActivity) target;

                Audio audio = this$0_2.getViewModel().audio.getValue();

                // With no audio loaded the click does nothing. Both branches leave the switch, so
                // case 2 never falls through to the dismissal in default.
                if (audio != null) {

                    this$0_2.requestWritePermission(audio);

                    break;

                } else {

                    return;

                }
            default:

                ExtensionDialog this$0_3 = (ExtensionDialog) target;

                this$0_3.dismiss();

        }
    }
}
