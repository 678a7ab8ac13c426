/*
 * Injection contract that the multi-video screen's generated component implements for its context
 * listener.
 */
package app.export3;

import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.MultiVideoToAudioActivity;

public interface MultiVideoInjector {

    void injectMultiVideoActivity(MultiVideoToAudioActivity activity);
}
