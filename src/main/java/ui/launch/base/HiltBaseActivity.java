/*
 * Base for activities injected through a per-activity component. The constructor registers an
 * ActivityInjectListener, which injects once a Context becomes available. generatedComponent
 * creates the ActivityComponentManager on first use under componentLock. The default ViewModel
 * factory goes through Hilt's activity factory, which receives the superclass factory as its
 * delegate.
 */
package ui.launch.base;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.viewbinding.ViewBinding;

public abstract class HiltBaseActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {
  /**
   * volatile is needed for the double-checked creation in generatedComponent(). Without it, another thread could
   * see a partly built manager.
   */
  public volatile ActivityComponentManager componentManager = null;

  public final Object componentLock = new Object();

  /**
   * Set by ActivityInjectListener before it injects, so a second context-available callback does
   * nothing.
   */
  public boolean injected = false;

  public HiltBaseActivity() {
    addOnContextAvailableListener(new ActivityInjectListener(this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
