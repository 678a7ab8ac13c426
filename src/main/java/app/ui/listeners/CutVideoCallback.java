package app.ui.listeners;

import com.torvozo.videotoaudio.audioeditor.ui.home.cutvideo.CutVideoActivity;

/**
 * Injects dependencies into a CutVideoActivity; obtained through InjectableActivity.generatedComponent().
 */
public interface CutVideoCallback {
    void inject(CutVideoActivity activity) ;
}
