/*
 * On the first context callback, marks the multi-video host as injected and asks its generated
 * component to inject it.
 */
package app.export3;

import android.content.Context;

import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.MultiVideoToAudioActivity;

public final class MultiVideoContextListener implements androidx.activity.contextaware.OnContextAvailableListener {

    public final MultiVideoBaseActivity host;
    public MultiVideoContextListener(MultiVideoBaseActivity host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The host must actually be a MultiVideoToAudioActivity, or the cast throws
        // ClassCastException.
        if (!host.injected) {
            host.injected = true;
            ((MultiVideoInjector) host.generatedComponent()).injectMultiVideoActivity((MultiVideoToAudioActivity) host);

        }
    }
}
