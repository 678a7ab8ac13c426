/*
 * Routes a click by type. Type 0 calls CutVideoActivity.stepStart. Type 1 calls
 * PreviewGarsaTecActivity.handleBackPress. Any other type triggers VideoToAudioActivity's
 * btnToggle, so that click runs the same code as a real tap on the toggle.
 */
package app.ui.listeners;

import android.view.View;

import app.base.BaseActivity;

import com.torvozo.videotoaudio.audioeditor.ui.home.cutvideo.CutVideoActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewGarsaTecActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.VideoToAudioActivity;

import databinding.ActivityVideoToAudioBinding;

/**
 * Types 0 and 1 expect CutVideoActivity and PreviewGarsaTecActivity; any other value expects
 * VideoToAudioActivity, or the cast throws.
 */
public final class ToolbarClickListener implements View.OnClickListener {
    public final int type;
    public final BaseActivity host;

    public ToolbarClickListener(BaseActivity host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0 -> {
                CutVideoActivity activity = (CutVideoActivity) host;
                activity.stepStart();
            }
            case 1 -> {
                PreviewGarsaTecActivity activity = (PreviewGarsaTecActivity) host;
                activity.handleBackPress();
            }
            default -> {
                // performClick runs whatever click listener btnToggle has at that moment, and it
                // also plays the click sound if enabled and sends the accessibility click event.
                VideoToAudioActivity activity = (VideoToAudioActivity) host;
                ((ActivityVideoToAudioBinding) activity.getBinding()).btnToggle.performClick();
            }
        }
    }
}
