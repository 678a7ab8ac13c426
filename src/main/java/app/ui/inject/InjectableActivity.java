/*
 * Base activity that wires in Hilt injection. Its constructor registers an
 * InjectOnContextListener, which injects once a context is available. generatedComponent creates
 * the ActivityComponentManager lazily and returns its component.
 * getDefaultViewModelProviderFactory wraps the inherited factory with Hilt's activity factory.
 */
package app.ui.inject;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.viewbinding.ViewBinding;

public abstract class InjectableActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by InjectOnContextListener before it injects, so injection runs at most once per
     * activity.
     */
    public boolean injected = false;

    public InjectableActivity() {
        this.addOnContextAvailableListener(new InjectOnContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation. The volatile field lets the unlocked read see a fully built
        // manager, and the second check under componentLock keeps two racing threads from building
        // two managers.
        if (this.componentManager == null) {
            Object object = this.componentLock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getActivityFactory(this, factory);
    }
}
