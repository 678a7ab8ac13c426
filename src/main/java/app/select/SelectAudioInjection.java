/*
 * Injection entry point for SelectAudioActivity; SelectAudioInjector casts the generated component
 * to it.
 */
package app.select;

import com.torvozo.videotoaudio.audioeditor.ui.home.select.SelectAudioActivity;

public interface SelectAudioInjection {
    void injectSelectAudio(SelectAudioActivity selectAudioActivity);
}
