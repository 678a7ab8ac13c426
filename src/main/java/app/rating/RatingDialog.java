/*
 * Lazily builds a Hilt FragmentComponentManager. On the first attach it casts the generated
 * component to RatingDialogInjector and injects this fragment as a RateDialog.
 */
package app.rating;

import android.content.Context;

import app.base.BaseDialogFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import databinding.RateDialogBinding;
import settings.AppPrefs;

/**
 * The rating dialog's Hilt side: injected (sharePref) when it is attached. rate.RateDialog is the
 * dialog.
 */
public abstract class RatingDialog extends BaseDialogFragment<RateDialogBinding> implements GeneratedComponentManager<Object> {
    public AppPrefs sharePref;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The flag makes later attaches of the same instance skip injection. The cast to
        // RateDialog throws if another subclass is attached.
        if (!injected) {
            injected = true;
            ((RatingDialogInjector) generatedComponent()).injectRatingDialog((rate.RateDialog) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field and the lock ensure that concurrent callers
        // share a single manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
