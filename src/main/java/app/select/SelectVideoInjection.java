/*
 * Injection entry point for SelectVideoActivity; SelectVideoInjector casts the generated component
 * to it.
 */
package app.select;

import com.torvozo.videotoaudio.audioeditor.ui.home.select.SelectVideoActivity;

public interface SelectVideoInjection {
    void injectSelectVideo(SelectVideoActivity selectVideoActivity);
}
