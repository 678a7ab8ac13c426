/*
 * Analytics listener that rewinds and pauses the video preview when playback ends, then updates
 * the toggle button of the PreviewVideoActivity. It seeks the player it was built with, but it
 * pauses and checks whichever player the activity holds at that moment.
 */
package app.audioplayer;

import android.view.View;

import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewVideoActivity;

import databinding.ActivityPreviewVideoBinding;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

public final class VideoPlayerEventListener implements AnalyticsListener {

    public final ExoPlayer player;
    public final PreviewVideoActivity activity;

    public VideoPlayerEventListener(ExoPlayer player, PreviewVideoActivity activity) {
        this.player = player;
        this.activity = activity;
    }

    @Override
    public final void onPlaybackStateChanged(AnalyticsListener.EventTime eventTime, int playbackState) {
        // state 4 is the ended state
        if (playbackState == 4) {
            this.player.seekTo(0L);
            PreviewVideoActivity activity = this.activity;
            ExoPlayer videoPlayer = activity.player;
            if (videoPlayer != null) {
                videoPlayer.pause();
            }
            View view = ((ActivityPreviewVideoBinding) activity.getBinding()).btnToggle;
            ExoPlayer currentPlayer = activity.player;
            // After a successful pause isPlaying is false, so the toggle is activated. With no
            // activity player it is deactivated.
            view.setActivated((currentPlayer != null) && !currentPlayer.isPlaying());
        }
    }
}
