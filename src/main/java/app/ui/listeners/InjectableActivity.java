package app.ui.listeners;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;
import androidx.viewbinding.ViewBinding;

public abstract class InjectableActivity<T extends ViewBinding> extends BaseActivity<T> implements we.b_2 {
    /**
     * volatile lets the double-checked locking in i() hand other threads a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public InjectableActivity() {
        // Registering in the constructor puts the listener in place before the context becomes
        // available.
        addOnContextAvailableListener(new ComponentContextListener(this));
    }

    @Override
    public final Object i() {
        // Lazily creates the component manager with double-checked locking.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return componentManager.i();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return te.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
