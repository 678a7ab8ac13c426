/*
 * Toggles playback on one of two hosts, picked by type. Type 0 plays or pauses CutVideoActivity's
 * ExoPlayer directly and then refreshes the activated state of its toggle button. Any other type
 * calls pausePlayback or startPlayback on VideoToAudioActivity. A host of the wrong class makes
 * the cast throw.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;

import app.base.BaseActivity;

import com.torvozo.videotoaudio.audioeditor.ui.home.cutvideo.CutVideoActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.VideoToAudioActivity;

import databinding.ActivityCutVideoBinding;
import com.google.android.exoplayer2.ExoPlayer;

public final class PlayToggleClickListener implements View.OnClickListener {
    public final int type;
    public final BaseActivity host;

    public PlayToggleClickListener(BaseActivity host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0 -> {
                CutVideoActivity activity = (CutVideoActivity) host;
                ExoPlayer player = activity.player;
                if (player != null) {
                    if (player.isPlaying()) {
                        player.pause();
                    } else {
                        player.play();
                    }
                }
                View btnPlay = ((ActivityCutVideoBinding) activity.getBinding()).btnToggle;
                // The player field is read again after toggling, so the button reflects the
                // player's state now.
                ExoPlayer current = activity.player;
                // The button is activated only while a player exists and is not playing. After a
                // pause, isPlaying is false, so it turns activated; with no player it is cleared.
                btnPlay.setActivated(current != null && !current.isPlaying());
            }
            default -> {
                VideoToAudioActivity activity = (VideoToAudioActivity) host;
                Log.d("trace", "initListener: btnToggle");
                ExoPlayer player = activity.player;
                // With no player, the click only writes the trace log line.
                if (player != null) {
                    if (player.isPlaying()) {
                        activity.pausePlayback();
                    } else {
                        activity.startPlayback();
                    }
                }
            }
        }
    }
}
