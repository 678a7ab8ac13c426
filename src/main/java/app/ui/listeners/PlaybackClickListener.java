/*
 * Handles one click for the host its type selects. Type 0 calls CutVideoActivity.decrementStart.
 * Type 1 plays or pauses PreviewGarsaTecActivity's MediaPlayer and then sets btnPlay's activated
 * state. Other types open a FadeVideoBottomSheetDialog for VideoToAudioActivity, filled with the
 * trim length and both fade values from its view model.
 */
package app.ui.listeners;

import android.media.MediaPlayer;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.base.BaseActivity;
import app.base.BaseBindingBottomSheet;
import app.dialog.FadeVideoBottomSheetDialog;

import com.torvozo.videotoaudio.audioeditor.ui.home.cutvideo.CutVideoActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewGarsaTecActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.VideoToAudioActivity;

import databinding.ActivityPreviewCutAudioBinding;

/**
 * Types 0 and 1 expect CutVideoActivity and PreviewGarsaTecActivity; any other value expects
 * VideoToAudioActivity.
 */
public final class PlaybackClickListener implements View.OnClickListener {
    public final int type;
    public final BaseActivity host;

    public PlaybackClickListener(BaseActivity host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0 -> {
                CutVideoActivity activity = (CutVideoActivity) host;
                activity.decrementStart();
            }
            case 1 -> {
                PreviewGarsaTecActivity activity = (PreviewGarsaTecActivity) host;
                MediaPlayer player = activity.player;
                // With a null player the click is ignored and the button state is not touched.
                if (player != null) {
                    if (player.isPlaying()) {
                        player.pause();
                    } else {
                        // After start or pause, btnPlay is activated exactly when the player is
                        // not playing. So a paused player leaves it activated, and a started one
                        // clears it.
                        player.start();
                    }
                    ((ActivityPreviewCutAudioBinding) activity.getBinding()).btnPlay.setActivated(!player.isPlaying());
                }
            }
            default -> {
                VideoToAudioActivity activity = (VideoToAudioActivity) host;
                // The sheet opens only after a video has been selected.
                if (activity.selectedVideo != null) {
                    // The sheet takes the length in whole seconds, as its fades: start 2000 and end
                    // 9500 give 7.
                    BaseBindingBottomSheet sheet = FadeVideoBottomSheetDialog.Companion.newInstance(
                            (int) ((activity.getViewModel().endTime - activity.getViewModel().startTime) / 1000),
                            activity.getViewModel().fadeIn,
                            activity.getViewModel().fadeOut);
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    // The dialog's simple class name is the fragment tag passed to showIfNotAdded.
                    sheet.showIfNotAdded(supportFragmentManager, FadeVideoBottomSheetDialog.class.getSimpleName());
                }
            }
        }
    }
}
