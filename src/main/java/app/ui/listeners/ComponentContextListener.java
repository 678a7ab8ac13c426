/*
 * Injects dependencies into a CutVideoActivity the first time its context becomes available. The
 * component comes from InjectableActivity.generatedComponent() and is cast to CutVideoCallback.
 * The owner must really be a CutVideoActivity, or that cast throws.
 */
package app.ui.listeners;

import android.content.Context;

import com.torvozo.videotoaudio.audioeditor.ui.home.cutvideo.CutVideoActivity;

public final class ComponentContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final InjectableActivity owner;

    public ComponentContextListener(InjectableActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Injects the activity once, when its context first becomes available.
        if (!owner.injected) {
            // The flag is set before inject runs, so a repeated callback skips injection even if
            // the first inject threw.
            owner.injected = true;
            ((CutVideoCallback) owner.generatedComponent()).inject((CutVideoActivity) owner);
        }
    }
}
