/*
 * Base for the multi-video screen that hooks dependency injection into activity creation. The
 * constructor registers MultiVideoContextListener, generatedComponent creates the
 * ActivityComponentManager on first use, and view model factory defaults go through
 * DefaultViewModelFactories.
 */
package app.export3;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.viewbinding.ViewBinding;

public abstract class MultiVideoBaseActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {

    /**
     * Volatile plus the managerLock double check in generatedComponent ensure that only one
     * manager is created, even with concurrent calls.
     */
    public volatile ActivityComponentManager hiltManager;

    public final Object managerLock = new Object();

    /**
     * Set by the context listener before it injects, so injection happens once per activity
     * instance.
     */
    public boolean injected = false;

    public MultiVideoBaseActivity() {
        super();
        addOnContextAvailableListener(new MultiVideoContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (hiltManager == null) {
            synchronized (managerLock) {
                if (hiltManager == null) {
                    hiltManager = new ActivityComponentManager(this);
                }
            }
        }

        return hiltManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
