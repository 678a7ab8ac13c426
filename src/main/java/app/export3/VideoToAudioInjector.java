package app.export3;

import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.VideoToAudioActivity;

/**
 * Implemented by the activity component; VideoToAudioContextListener casts the component to it.
 */
public interface VideoToAudioInjector {
    void injectVideoToAudioActivity(VideoToAudioActivity activity);
}
