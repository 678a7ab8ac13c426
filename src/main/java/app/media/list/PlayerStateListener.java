package app.media.list;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

/**
 * Listener added to the shared player each time a preview starts. Only onPlaybackStateChanged acts.
 * Every other callback is empty, so no other player event changes the preview.
 */
public final class PlayerStateListener implements AnalyticsListener {
  public final ExoPlayer player;

  public PlayerStateListener(ExoPlayer player) {
      this.player = player;
  }

  @Override
  public void onPlaybackStateChanged(AnalyticsListener.EventTime eventTime, int playbackState) {
      bg.k_2.e(eventTime, "eventTime");
      // When playbackState is 4 (ended), the wrapped player goes back to the start.
      if (playbackState == 4) {
          player.seekTo(0L);
      }
  }
}
