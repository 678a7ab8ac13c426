package app.export3;

import android.util.Log;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

/**
 * Every callback is empty except two. onPlayerError logs the error message, and
 * onPlaybackStateChanged only passes eventTime to
 * bg.k_2.e. Because the other bodies are empty, attaching this listener adds error logging and
 * nothing more.
 */
public final class EmptyPlayerEventListener implements AnalyticsListener {
    /**
     * Only the message is logged, under tag naoh. The event time and the stack trace are not
     * recorded.
     */
    @Override
    public final void onPlayerError(AnalyticsListener.EventTime eventTime, PlaybackException error) {
        bg.k_2.e(eventTime, "eventTime");
        bg.k_2.e(error, "error");
        Log.d("naoh", "onPlayerError: " + error.getMessage());
    }

    /**
     * playbackState is received but never used.
     */
    @Override
    public final void onPlaybackStateChanged(AnalyticsListener.EventTime eventTime, int playbackState) {
        bg.k_2.e(eventTime, "eventTime");
    }
}
