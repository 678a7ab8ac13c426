/*
 * Handles one click in one of two ways, chosen by the type code. Type 0 hands a new PendingAction
 * to PreviewVideoToAudioActivity's runAction. Any other type closes the volume bottom sheet.
 */
package ui;

import android.view.View;

import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewVideoToAudioActivity;

import app.dialog.VolumeVideoBottomSheetDialog;

public final class PreviewVideoActionClickListener implements View.OnClickListener {
    // Selects which screen this listener was created for.
    public final int type;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                {
                    PreviewVideoToAudioActivity activity = (PreviewVideoToAudioActivity) target;
                    activity.runAction(new PreviewVideoToAudioActivity.PendingAction(activity));
                    return;
                }
            default:
                {
                    VolumeVideoBottomSheetDialog volumeDialog = (VolumeVideoBottomSheetDialog) target;
                    // The sheet's listener is not called here, so the volume chosen in the sheet
                    // is not reported.
                    volumeDialog.dismiss();
                    return;
                }
        }
    }

    public PreviewVideoActionClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
