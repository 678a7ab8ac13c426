/*
 * Entry point that FormatActivityInjector casts the generated component to for injection.
 */
package app.audioplayer;

import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewFormatAudioActivity;

public interface FormatAudioEntryPoint {
    void injectFormatAudio(PreviewFormatAudioActivity previewFormatAudioActivity);
}
