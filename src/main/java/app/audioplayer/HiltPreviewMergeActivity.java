/*
 * Abstract base that gives the merge preview activity a lazily created activity component. The
 * constructor registers a MergeActivityInjector, which obtains the component from
 * generatedComponent once the context is available and injects through it. View models are built
 * by Hilt's activity factory around the superclass default.
 */
package app.audioplayer;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

public abstract class HiltPreviewMergeActivity<T extends ViewBinding> extends BaseAudioPlayerActivity<T> implements GeneratedComponentManager<Object> {

    public final Object componentLock = new Object();
    /**
     * volatile so the double-checked creation in generatedComponent() publishes a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    /**
     * Set by MergeActivityInjector before it injects, so injection runs at most once per instance.
     */
    public boolean injected = false;

    public HiltPreviewMergeActivity() {
        this.addOnContextAvailableListener(new MergeActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: only the first caller to find the manager null under
        // componentLock builds it. Later calls skip the lock entirely.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null)
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
