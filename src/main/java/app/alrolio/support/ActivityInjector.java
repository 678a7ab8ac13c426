package app.alrolio.support;

import com.torvozo.videotoaudio.audioeditor.ui.home.alrolio.AlroLioActivity;

/**
 * The object returned by generatedComponent() must implement this to inject AlroLioActivity.
 */
public interface ActivityInjector {
    void inject(AlroLioActivity activity);
}
