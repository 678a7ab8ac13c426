/*
 * Context listener that performs one-time Hilt injection of the audio selection activity through
 * the SelectAudioInjection entry point.
 */
package app.select;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torvozo.videotoaudio.audioeditor.ui.home.select.SelectAudioActivity;

public final class SelectAudioInjector implements OnContextAvailableListener {
    public final InjectableAudioActivity activity;

    public SelectAudioInjector(InjectableAudioActivity injectableActivity) {
        this.activity = injectableActivity;
    }

    // Injects the activity once, the first time a context becomes available.
    @Override
    public void onContextAvailable(Context context) {
        if (!this.activity.injected) {
            // Set before injecting, so a later callback skips. The host must really be a
            // SelectAudioActivity, or the cast throws.
            this.activity.injected = true;
            ((SelectAudioInjection) this.activity.generatedComponent()).injectSelectAudio((SelectAudioActivity) this.activity);
        }
    }
}
