package app.cutvideo;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;
import androidx.viewbinding.ViewBinding;

public abstract class InjectableActivity<T extends ViewBinding> extends BaseActivity<T>
        implements we.b_2 {

    /**
     * volatile makes the double-checked creation in i() publish a fully built manager to other
     * threads.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    public InjectableActivity() {
        super();
        // Injection runs once a context is available, before any field use in onCreate.
        addOnContextAvailableListener(new InjectOnContextListener(this));
    }

    @Override
    public final Object i() {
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
        // Wraps the default factory instead of replacing it.
        return te.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
