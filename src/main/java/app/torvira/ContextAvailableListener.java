/*
 * Injects the owner activity once, when its context first becomes available: the injected flag is
 * set before the generated component injects the owner, cast to GarsaTecActivity, so later
 * callbacks do nothing.
 */
package app.torvira;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.GarsaTecActivity;

public final class ContextAvailableListener implements OnContextAvailableListener {

    public final HiltBaseActivity owner;

    public ContextAvailableListener(HiltBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!owner.injected) {
            owner.injected = true;
            ((ActivityInjector) owner.generatedComponent())
                    .inject((GarsaTecActivity) owner);
        }
    }
}
