/*
 * Base activity that wires up dependency injection. The constructor registers a listener that
 * injects once a context is available. generatedComponent lazily builds one shared component
 * manager. The default ViewModel factory is routed through Hilt's activity factory.
 */
package activity.base;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectingActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {
    /**
     * Declared volatile so that a thread seeing a non-null value under double-checked locking also
     * sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Set by InjectionListener so that injection runs at most once per instance.
     */
    public boolean injected = false;

    public InjectingActivity() {
        this.addOnContextAvailableListener(new InjectionListener(this));
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is passed to Hilt's activity factory, and the factory that call
        // returns is the one used.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
