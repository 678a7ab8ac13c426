/*
 * Runs member injection for an ExportCutVideoActivity once, when its context becomes available.
 * InjectableActivity registers this listener in its constructor.
 */
package app.cutvideo;

import android.content.Context;

import com.torvozo.videotoaudio.audioeditor.ui.home.cutvideo.fragment.ExportCutVideoActivity;

public final class InjectOnContextListener implements androidx.activity.contextaware.OnContextAvailableListener {

    public final InjectableActivity component;

    public InjectOnContextListener(InjectableActivity component) {
        this.component = component;
    }

    @Override
    public void onContextAvailable(Context context) {

        InjectableActivity activity = component;

        // The flag is set before injecting, so a repeated callback skips injection. Both casts
        // throw unless the activity is an ExportCutVideoActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((ExportInjector)activity.generatedComponent())
                    .inject((ExportCutVideoActivity) activity);
        }
    }
}
