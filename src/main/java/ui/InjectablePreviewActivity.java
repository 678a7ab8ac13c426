/*
 * Supplies a Hilt activity component that is built lazily on first request and reused afterwards.
 * The constructor registers a PreviewInjectionListener, which uses that component to inject the
 * activity once its context is available. View models come from Hilt's activity factory layered
 * over the inherited default.
 */
package ui;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectablePreviewActivity<T extends ViewBinding> extends app.base.BaseActivity<T>
        implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so threads that skip the lock still see a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Read and set by PreviewInjectionListener, so that injection runs at most once per instance.
     */
    public boolean injected = false;

    public InjectablePreviewActivity() {
        addOnContextAvailableListener(new PreviewInjectionListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager with double-checked locking.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // Created under the lock, so concurrent first callers share a single manager.
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
