package app.cutvideo;

import com.torvozo.videotoaudio.audioeditor.ui.home.cutvideo.fragment.ExportCutVideoActivity;

/**
 * Member-injection target obtained through the activity's generatedComponent() component.
 */
public interface ExportInjector {

    void inject(ExportCutVideoActivity activity);
}
