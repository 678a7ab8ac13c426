/*
 * Lazily builds a single Hilt ActivityComponentManager per activity and routes field injection and
 * view-model creation through it. The constructor registers a ContextAvailableListener, which
 * calls generatedComponent once a context is available.
 */
package app.prisania;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

/** Base activity that injects its fields through Hilt once a context is available. */
public abstract class HiltBaseActivity<T extends ViewBinding> extends app.base.BaseActivity<T> implements
        GeneratedComponentManager<Object> {
  public HiltBaseActivity() {
    super();
    componentLock = new Object();
    injected = false;
    addOnContextAvailableListener(new ContextAvailableListener(this));
  }

  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object componentLock;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on componentLock: the volatile field lets the fast path skip the lock
    // once the manager exists, and the second null check keeps two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory in Hilt's activity factory so view models can receive injected
    // dependencies.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public boolean injected;
}
