/*
 * Adds Hilt injection and Hilt's view-model factory to app.base.BaseActivity for three settings
 * screens. The constructor registers a context-available listener. On its first call, that
 * listener gets the component from a lazily built ActivityComponentManager and picks the injector
 * interface by the activity's runtime type. setupObservers is routed to initObserver, which
 * subclasses override.
 */
package base;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.torvozo.videotoaudio.audioeditor.ui.setting.FeedbackActivity;
import com.torvozo.videotoaudio.audioeditor.ui.setting.SettingActivity;
import com.torvozo.videotoaudio.audioeditor.ui.setting.VipActivity;

import app.setting.FeedbackInjector;
import app.setting.SettingInjector;
import app.setting.VipInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The settings screens' base (VipActivity, SettingActivity, FeedbackActivity): app.base.BaseActivity
 * with the observers hook named initObserver, injected by Hilt once a context is there.
 */
public abstract class BaseActivity<T extends ViewBinding> extends app.base.BaseActivity<T>
        implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseActivity() {
        // The injected flag stops a repeated context callback from injecting a second time.
        addOnContextAvailableListener(context -> inject());
    }

    private void inject() {
        if (injected) {
            return;
        }
        injected = true;
        Object component = generatedComponent();
        // Only VipActivity, SettingActivity and FeedbackActivity are matched. Any other subclass
        // is marked injected but gets nothing injected.
        if (this instanceof VipActivity) {
            ((VipInjector) component).injectVipActivity((VipActivity) this);
        } else if (this instanceof SettingActivity) {
            ((SettingInjector) component).injectSettingActivity((SettingActivity) this);
        } else if (this instanceof FeedbackActivity) {
            ((FeedbackInjector) component).injectFeedbackActivity((FeedbackActivity) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking with a volatile field, so concurrent callers end up with one
        // manager.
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
        // Wraps the superclass factory in Hilt's, so view models from the default provider come
        // from Hilt.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void initObserver() {
    }

    @Override
    public void setupObservers() {
        // Subclasses put their observer setup in initObserver; the default does nothing.
        initObserver();
    }
}
