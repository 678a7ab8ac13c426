package app.audioplayer;

import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewGarsaTecActivity;

/**
 * Entry point used once per activity by CutActivityInjector to inject PreviewGarsaTecActivity.
 */
public interface GarsaTecEntryPoint {
    void injectGarsaTec(PreviewGarsaTecActivity activity);
}
