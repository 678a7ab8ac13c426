/*
 * Gives the studio's fragments a lazily created Hilt component manager. Member injection runs once
 * per instance, from onAttach, after the superclass has attached.
 */
package myaudio;

import android.content.Context;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of the studio's fragments: the hooks of app.base.BaseFragment, and member injection
 * once, on the first attach.
 */
public abstract class BaseFragment extends app.base.BaseFragment<ViewBinding> implements GeneratedComponentManager<Object> {
    private volatile FragmentComponentManager componentManager;
    /**
     * Set before injecting, so a later detach and re-attach of the same instance does not inject
     * again.
     */
    private boolean injected;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!injected) {
            injected = true;
            inject(generatedComponent());
        }
    }

    /** Injects MyVideoFragment; MyAudioFragmentBase injects MyAudioFragment. */
    void inject(Object component) {
        ((AlroLioCallback) component).onFragmentReady((MyVideoFragment) this);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (this) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
