/*
 * Wraps one MediaPlayer that is created at construction. Its prepared callback sets prepared and
 * tells the listener onStarted, and only after that does play start playback. Once playing,
 * ProgressPoller runs on a main-looper Handler, reporting the current position through onProgress
 * and reposting itself every 100 ms. Exceptions from start or seek are printed and reported
 * through onError.
 */
package model;

import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public final class VideoPlayer implements MediaPlayer.OnPreparedListener {

    // Reports the playback position and reschedules itself every 100 ms.
    public static final class ProgressPoller implements Runnable {
        public final VideoPlayer audioPlayer;

        public ProgressPoller(VideoPlayer audioPlayer) {
            this.audioPlayer = audioPlayer;
        }

        @Override
        public void run() {
            // The repost sits inside the try, so an exception from getCurrentPosition or
            // onProgress ends the polling chain. A null player still reposts.
            final VideoPlayer audioPlayer = this.audioPlayer;
            try {
                final MediaPlayer __player = audioPlayer.player;
                if (__player != null) {
                    final PlayerListener __listener = audioPlayer.listener;
                    if (__listener != null) __listener.onProgress(__player.getCurrentPosition());
                }

                final Handler __handler = audioPlayer.handler;
                if (__handler != null) __handler.postDelayed(this, 100L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public interface PlayerListener {
        void onStarted();

        void onPlaying();

        void onProgress(int progress);

        void onCompleted();

        void onError();

        void onStopped();

        void onReleased();
    }

    public PlayerListener listener;
    public MediaPlayer player;
    public boolean prepared;
    public final ProgressPoller progressPoller = new ProgressPoller(this);
    /**
     * Using the main looper means the poller, and so onProgress, always runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public VideoPlayer() {
        MediaPlayer __player = new MediaPlayer();
        player = __player;
        __player.setOnPreparedListener(this);
        __player.setOnCompletionListener(new CompletionListener(this));
    }

    /** Second names read by BottomPlayAudioFragment. */
    public MediaPlayer getMediaPlayer() {
        return player;
    }

    public void setMediaPlayer(MediaPlayer mediaPlayer) {
        // A replacement player gets no prepared or completion listener here, and prepared keeps
        // its old value.
        player = mediaPlayer;
    }

    public boolean isPrepared() {
        return prepared;
    }

    public void setPrepared(boolean isPrepared) {
        prepared = isPrepared;
    }

    public ProgressPoller getProgressRunnable() {
        return progressPoller;
    }

    public void play() {
        try {
            // A call before preparation, or while already playing, does nothing, so a second call
            // during playback does not post the poller again.
            if (prepared && player != null && !player.isPlaying()) {
                player.start();
                if (listener != null) listener.onPlaying();
                // A zero delay puts the first progress report on the next turn of the main loop.
                if (handler != null) handler.postDelayed(progressPoller, 0L);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) listener.onError();
        }
    }

    public void seekTo(int time) {
        if (player != null) {
            try {
                // The two-argument seekTo with SEEK_CLOSEST exists only from API 26 and seeks to
                // the nearest frame, while older devices use the plain call.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    player.seekTo(time);
                } else {
                    MediaPlayer media = player;
                    if (media != null)
                        media.seekTo(time, MediaPlayer.SEEK_CLOSEST);
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (listener != null) listener.onError();
            }
        }
    }

    @Override
    public void onPrepared(MediaPlayer media) {
        prepared = true;
        if (listener != null) listener.onStarted();
    }

}
