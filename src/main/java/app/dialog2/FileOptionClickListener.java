/*
 * Handles three unrelated clicks chosen by kind. Kind 0 is the no-encode button of
 * RecodeOptionDialog, and kind 1 passes the preview activity's current audio file to n7_2.d. Every
 * other value, such as 2 or -1, dismisses a CancelExportDialog. target must match its kind, or the
 * cast throws ClassCastException.
 */
package app.dialog2;

import android.view.View;

import com.google.android.gms.internal.ads.n7_2;
import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewFormatAudioActivity;

import java.io.File;

import app.dialog.CancelExportDialog;
import model.Audio;

public final class FileOptionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FileOptionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // kind selects which of the merged click handlers runs
        switch (kind) {
            case 0: {
                RecodeOptionDialog dialog = (RecodeOptionDialog) target;
                int index = RecodeOptionDialog.INDEX;

                RecodeOptionDialog.OptionListener listener = dialog.listener;
                if (listener != null) {
                    // false marks the no-encode choice, while the encode button sends true through
                    // YoutubeShareClickListener. The dialog is dismissed even without a listener.
                    listener.onOptionSelected(false);
                }
                dialog.dismiss();
                break;
            }
            case 1: {
                PreviewFormatAudioActivity activity = (PreviewFormatAudioActivity) target;
                int flag = PreviewFormatAudioActivity.DEFAULT_FLAG;

                Audio audio = activity.getViewModel().currentAudio.getValue();
                // With no current audio the click does nothing.
                if (audio != null) {
                    File file = new File(audio.url);
                    n7_2.d(activity, file);
                    break;
                }
                break;
            }
            // This branch catches every kind other than 0 and 1.
            default: {
                CancelExportDialog dialog = (CancelExportDialog) target;
                int code = CancelExportDialog.DEFAULT_CODE;

                dialog.dismiss();
                break;
            }
        }
    }
}
