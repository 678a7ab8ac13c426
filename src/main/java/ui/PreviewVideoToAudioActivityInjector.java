/*
 * Member-injection entry point that PreviewInjectionListener calls on the activity's component.
 */
package ui;

import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewVideoToAudioActivity;

public interface PreviewVideoToAudioActivityInjector {
    void inject(PreviewVideoToAudioActivity activity);
}
