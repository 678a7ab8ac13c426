package activity.base;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;
import androidx.viewbinding.ViewBinding;
import components.GeneratedComponent;
import viewmodel.ViewModelFactories;

/**
 * Base activity that injects itself through its generated component and supplies the component's
 * view-model factory.
 */
public abstract class InjectingActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponent {
    /**
     * Volatile so the double-checked read sees a fully built manager when another thread created
     * it.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public InjectingActivity() {
        // Registered in the constructor, so injection runs on the first context-available
        // callback.
        this.addOnContextAvailableListener(new InjectionListener(this));
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return this.componentManager.i();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the platform default factory instead of replacing it.
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
