/*
 * Maps audio focus events to the player of one BaseAudioPlayerActivity. Ducking, loss, transient
 * loss and the noisy event all pause through pausePlayback, while regaining focus resumes
 * playback.
 */
package app.audioplayer;

import android.media.MediaPlayer;

import app.audiofocus.AudioFocusManager;
import androidx.viewbinding.ViewBinding;

public final class PlayerActivityCallbacks implements AudioFocusManager.FocusListener {
    public final BaseAudioPlayerActivity<ViewBinding> activity;

    public PlayerActivityCallbacks(BaseAudioPlayerActivity<ViewBinding> activity) {
        this.activity = activity;
    }

    @Override
    public final void onDuck() {
        BaseAudioPlayerActivity.pausePlayback(this.activity);
    }

    @Override
    public final void onGain() {
        BaseAudioPlayerActivity<ViewBinding> activity = this.activity;
        MediaPlayer player = activity.player;
        // Focus is requested last, and only when a player exists and is paused. If the request
        // fails, playback stays paused and onPlayerReady is not called.
        if (player != null && !player.isPlaying() && ((AudioFocusManager) activity.playerManagerLazy.getValue()).requestFocus()) {
            player.start();
            activity.onPlayerReady();
        }
    }

    @Override
    public final void onLoss() {
        BaseAudioPlayerActivity.pausePlayback(this.activity);
    }

    @Override
    public final void onNoisy() {
        BaseAudioPlayerActivity.pausePlayback(this.activity);
    }

    @Override
    public final void onTransientLoss() {
        BaseAudioPlayerActivity.pausePlayback(this.activity);
    }
}
