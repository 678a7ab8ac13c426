package app.torvira;

import com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.GarsaTecActivity;

/**
 * Dependency injector interface.
 * Defines the contract for injecting dependencies into an activity.
 */
public interface ActivityInjector {
    /**
     * ContextAvailableListener calls this once per activity instance, through the generated
     * component.
     */
    void inject(GarsaTecActivity activity);
}
