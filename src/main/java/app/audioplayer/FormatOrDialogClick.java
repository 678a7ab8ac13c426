/*
 * One listener class serves two targets, chosen by type. Type 0 asks a PreviewFormatAudioActivity
 * for write permission on its selected audio. Any other value, for example 1, confirms and closes
 * a CancelExportDialog. The type must match the target's class, or the cast in onClick fails.
 */
package app.audioplayer;

import android.view.View;

import app.dialog.CancelExportDialog;

import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewFormatAudioActivity;

import model.Audio;

public final class FormatOrDialogClick implements View.OnClickListener {
    public final int type;
    public final Object target;

    public FormatOrDialogClick(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0: {
                PreviewFormatAudioActivity previewFormatAudioActivity = (PreviewFormatAudioActivity) target;
                int i = PreviewFormatAudioActivity.DEFAULT_FLAG;
                Audio audio = previewFormatAudioActivity.getViewModel().selectedAudio.getValue();
                // When no audio is selected, the click does nothing.
                if (audio != null) {
                    previewFormatAudioActivity.requestWritePermission(audio);
                    return;
                }
                return;
            }
            default: {
                CancelExportDialog dialog = (CancelExportDialog) target;
                int i = CancelExportDialog.DEFAULT_CODE;
                CancelExportDialog.Listener listener = dialog.listener;
                if (listener != null) {
                    listener.onConfirm();
                }
                // The dialog is dismissed whether or not a listener was set, and only after
                // onConfirm has returned.
                dialog.dismiss();
                return;
            }
        }
    }
}
