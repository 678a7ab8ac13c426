/*
 * On the first context callback, marks the single-video host as injected and has its generated
 * component inject it.
 */
package app.export3;

import android.content.Context;

import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.VideoToAudioActivity;

public final class VideoToAudioContextListener implements androidx.activity.contextaware.OnContextAvailableListener {

    public final VideoToAudioBaseActivity host;
    public VideoToAudioContextListener(VideoToAudioBaseActivity host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The host must be a VideoToAudioActivity, or the cast throws ClassCastException.
        if (!host.injected) {
            host.injected = true;
            ((VideoToAudioInjector) host.generatedComponent()).injectVideoToAudioActivity((VideoToAudioActivity) host);

        }
    }
}
