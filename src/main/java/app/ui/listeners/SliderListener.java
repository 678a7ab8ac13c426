/*
 * Connects trimmer callbacks to CutVideoActivity. Moving the left or right handle updates the
 * start or end label with the new value. A progress change seeks the activity's ExoPlayer.
 */
package app.ui.listeners;

import app.videotrim.TrimmerListener;

import com.torvozo.videotoaudio.audioeditor.ui.home.cutvideo.CutVideoActivity;
import com.google.android.exoplayer2.ExoPlayer;

public final class SliderListener implements TrimmerListener {
    public final CutVideoActivity activity;

    public SliderListener(CutVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLeftHandleChanged(float f) {
        activity.updateStartLabel(f);
    }

    @Override
    public final void onRightHandleChanged(float f) {
        activity.updateEndLabel(f);
    }

    @Override
    public final void onProgressChanged(float f) {
        ExoPlayer player = activity.player;
        if (player != null) {
            // The float position is truncated toward zero to a long, so 1234.9 seeks to 1234. When
            // there is no player, the event is dropped.
            player.seekTo((long) f);
        }
    }
}
