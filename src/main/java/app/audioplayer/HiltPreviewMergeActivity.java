package app.audioplayer;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

/**
 * Base activity for the merge preview that injects itself once, when its context becomes
 * available.
 */
public abstract class HiltPreviewMergeActivity<T extends ViewBinding> extends BaseAudioPlayerActivity<T> implements we.b_2 {

    public final Object componentLock = new Object();
    /**
     * volatile so the double-checked creation in i() publishes a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    public boolean injected = false;

    public HiltPreviewMergeActivity() {
        this.addOnContextAvailableListener(new MergeActivityInjector(this));
    }

    @Override
    public final Object i() {
        // Double-checked lock: the component manager is created at most once across threads.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null)
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
            }
        }
        return this.componentManager.i();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return te.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
