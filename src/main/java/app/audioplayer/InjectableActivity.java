/*
 * Supplies a Hilt activity component that is built lazily on first request and then reused for the
 * activity's lifetime. The constructor registers a VideoActivityInjector for the moment the
 * context becomes available. View models come from Hilt's activity factory layered over the
 * inherited default factory.
 */
package app.audioplayer;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for binding activities that get their Hilt component from an ActivityComponentManager
 * (PreviewVideoActivity, injected by VideoActivityInjector).
 */
public abstract class InjectableActivity<T extends ViewBinding> extends BaseActivity<T>
        implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so the double-checked creation below hands other threads a fully constructed
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public InjectableActivity() {
        // Registered in the constructor, so the listener is already in place when the activity
        // reports that its context is available during creation.
        addOnContextAvailableListener(new VideoActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager with double-checked locking.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback Hilt's factory wraps.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
