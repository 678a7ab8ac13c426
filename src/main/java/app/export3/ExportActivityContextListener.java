/*
 * On the first context callback, marks the export host as injected and asks its generated
 * component to inject it.
 */
package app.export3;

import android.content.Context;

import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.ExportMultiVideoToAudioActivity;

public final class ExportActivityContextListener implements androidx.activity.contextaware.OnContextAvailableListener {

    public final ExportBaseActivity host;
    public ExportActivityContextListener(ExportBaseActivity host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before injecting, so later callbacks skip this block. The cast requires
        // the host to be an ExportMultiVideoToAudioActivity, or it throws ClassCastException.
        if (!host.injected) {
            host.injected = true;
            ((ExportActivityInjector) host.generatedComponent()).injectExportActivity((ExportMultiVideoToAudioActivity) host);

        }
    }
}
