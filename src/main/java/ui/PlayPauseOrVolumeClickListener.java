/*
 * Handles one click in one of two ways, chosen by the type code. Type 0 toggles
 * PreviewVideoToAudioActivity's media player and updates the play button. Any other type reports
 * the volume bottom sheet's chosen volume to its listener and closes the sheet. The target is cast
 * separately in each branch.
 */
package ui;

import android.media.MediaPlayer;
import android.view.View;

import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewVideoToAudioActivity;

import databinding.ActivityPreviewBinding;
import app.dialog.VolumeVideoBottomSheetDialog;

public final class PlayPauseOrVolumeClickListener implements View.OnClickListener {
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
                    MediaPlayer player = activity.mediaPlayer;
                    // With no player the click does nothing. Otherwise the button is activated
                    // when playback ends up stopped, for example after pausing.
                    if (player != null) {
                        if (player.isPlaying()) {
                            player.pause();
                        } else {
                            player.start();
                        }
                        ((ActivityPreviewBinding) activity.getBinding()).playButton.setActivated(!player.isPlaying());
                    }
                    return;
                }
            default:
                {
                    VolumeVideoBottomSheetDialog volumeDialog = (VolumeVideoBottomSheetDialog) target;
                    VolumeVideoBottomSheetDialog.OnVolumeListener listener = volumeDialog.listener;
                    if (listener != null) {
                        // The dialog's volume is divided by 100 as a float, so 75 becomes 0.75F
                        // and fractions are kept.
                        listener.onVolumeSelected(volumeDialog.volume / 100.0F);
                    }
                    // The sheet is dismissed even when no listener is set.
                    volumeDialog.dismiss();
                    return;
                }
        }
    }

    public PlayPauseOrVolumeClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
