/*
 * Handles two clicks by type. With 0, it toggles play and pause on a BottomPlayAudioFragment's
 * VideoPlayer and starts or stops that player's progress poller. With any other value, it stores
 * the cancel time in a RateDialog's preferences and dismisses the dialog. host must be the class
 * its type expects, or the cast throws.
 */
package app.preview;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import model.VideoPlayer;

import rate.RateDialog;

import settings.AppPrefs;

public final class SwitchClickListener implements View.OnClickListener {

    public final int type;

    public final Fragment host;

    public SwitchClickListener(int type, Fragment host) {
        this.type = type;
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        Fragment host = this.host;

        switch (type) {
            case 0:
                BottomPlayAudioFragment fragment = (BottomPlayAudioFragment) host;
                int defaultProgress = BottomPlayAudioFragment.DEFAULT_PROGRESS;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // With no player set, the click does nothing.
                VideoPlayer videoPlayer = fragment.player;
                if (videoPlayer != null) {
                    // Poller and handler are read once, so the same poller object is both posted
                    // and removed.
                    final VideoPlayer.ProgressPoller progressPoller = videoPlayer.progressPoller;
                    final Handler handler = videoPlayer.handler;
                    try {
                        // Clicks before the player is prepared are ignored.
                        if (videoPlayer.prepared) {
                            MediaPlayer mediaPlayer = videoPlayer.player;
                            if (mediaPlayer != null) {
                                if (mediaPlayer.isPlaying()) {
                                    // Pausing notifies onReleased and removes pending poller runs,
                                    // so progress stops updating.
                                    mediaPlayer.pause();
                                    VideoPlayer.PlayerListener playerListener = videoPlayer.listener;
                                    if (playerListener != null) {
                                        playerListener.onReleased();
                                    }
                                    if (handler != null) {
                                        handler.removeCallbacks(progressPoller);
                                    }
                                } else {
                                    // Starting notifies onPlaying and posts the poller with no
                                    // delay, so it runs on the handler's next turn.
                                    mediaPlayer.start();
                                    VideoPlayer.PlayerListener playingListener = videoPlayer.listener;
                                    if (playingListener != null) {
                                        playingListener.onPlaying();
                                    }
                                    if (handler != null) {
                                        handler.postDelayed(progressPoller, 0L);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        if (handler != null) {
                            handler.removeCallbacks(progressPoller);
                        }
                        VideoPlayer.PlayerListener errorListener = videoPlayer.listener;
                        if (errorListener != null) {
                            errorListener.onError();
                        }
                        e.printStackTrace();
                    }
                }
                break;
            default:
                RateDialog rateDialog = (RateDialog) host;
                int defaultIndex = RateDialog.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(rateDialog, "this$0");
                AppPrefs appPrefs = rateDialog.sharePref;
                if (appPrefs != null) {
                    // Stores the current time in milliseconds since the epoch, then dismisses.
                    appPrefs.setLastTimeCancelRate(System.currentTimeMillis());
                    rateDialog.dismiss();
                    break;
                } else {
                    // Using the dialog before sharePref is set throws here; the throw null after
                    // it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("sharePref");
                    throw null;
                }
        }
    }
}
