package model;

import android.media.MediaPlayer;

/**
 * End of playback for a VideoPlayer: stops the progress polling and reports onStopped.
 */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoPlayer player;

    public CompletionListener(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (player.handler != null) {
            player.handler.removeCallbacks(player.progressPoller);
        }
        if (player.listener != null) {
            player.listener.onStopped();
        }
    }
}
