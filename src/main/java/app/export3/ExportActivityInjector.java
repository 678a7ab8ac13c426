/*
 * Contract that the export screen's generated component implements, so its context listener can
 * inject it.
 */
package app.export3;

import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.ExportMultiVideoToAudioActivity;

public interface ExportActivityInjector {

    void injectExportActivity(ExportMultiVideoToAudioActivity activity);
}
