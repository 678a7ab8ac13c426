/*
 * Context listener that performs one-time Hilt injection of the video selection activity through
 * the SelectVideoInjection entry point.
 */
package app.select;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torvozo.videotoaudio.audioeditor.ui.home.select.SelectVideoActivity;

public final class SelectVideoInjector implements OnContextAvailableListener {
    public final InjectableVideoActivity activity;

    public SelectVideoInjector(InjectableVideoActivity injectableActivity) {
        this.activity = injectableActivity;
    }

    // Injects the activity once, the first time a context becomes available.
    @Override
    public void onContextAvailable(Context context) {
        if (!this.activity.injected) {
            // Flagged before the call, so repeated callbacks do nothing. A host that is not a
            // SelectVideoActivity makes the cast throw.
            this.activity.injected = true;
            ((SelectVideoInjection) this.activity.generatedComponent()).injectSelectVideo((SelectVideoActivity) this.activity);
        }
    }
}
