/*
 * Base activity that supplies a Hilt component lazily and sends view-model creation through Hilt's
 * factory. The constructor registers ComponentContextListener, which on the first available
 * context calls generatedComponent() and sets injected. generatedComponent builds the
 * ActivityComponentManager once under lock and returns its component.
 * getDefaultViewModelProviderFactory wraps the superclass factory with Hilt's activity factory.
 */
package app.ui.listeners;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.viewbinding.ViewBinding;

public abstract class InjectableActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {
    /**
     * volatile lets the double-checked locking in generatedComponent() hand other threads a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    /**
     * Dedicated monitor used only while creating componentManager.
     */
    public final Object lock = new Object();
    /**
     * Read and set by ComponentContextListener so injection happens once per activity instance.
     */
    public boolean injected = false;

    public InjectableActivity() {
        addOnContextAvailableListener(new ComponentContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager with double-checked locking.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        // Each call asks the manager for its component; the manager itself is built only once.
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
