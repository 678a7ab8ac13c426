/*
 * Entry point that VideoActivityInjector casts the generated component to for injection.
 */
package app.audioplayer;

import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewVideoActivity;

public interface VideoEntryPoint {
    void injectVideo(PreviewVideoActivity previewVideoActivity);
}
