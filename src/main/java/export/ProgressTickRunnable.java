package export;

import com.google.android.exoplayer2.ExoPlayer;
import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.VideoToAudioActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.viewmodel.VideoToAudioViewModel;

/**
 * One 300 ms tick of VideoToAudioActivity (run on the UI thread): keeps the player inside the cut
 * range, pausing at its end, and publishes the position (ms) to progressLive for the seek bar and
 * the cut dialog's cursor.
 */
public final class ProgressTickRunnable implements Runnable {
    public final VideoToAudioActivity activity;

    public ProgressTickRunnable(VideoToAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ExoPlayer player = activity.player;
        if (player == null || activity.isFinishing()) {
            return;
        }
        VideoToAudioViewModel viewModel = activity.getViewModel();
        long position = player.getCurrentPosition();
        if (viewModel.endTime > viewModel.startTime && position >= viewModel.endTime) {
            activity.pausePlayback();
            position = (long) viewModel.startTime;
            player.seekTo(position);
        }
        viewModel.progressLive.setValue((int) position);
    }
}
