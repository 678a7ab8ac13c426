/*
 * Maps BaseFragment's lifecycle hooks onto MyAudioFragment's abstract methods. Each override is
 * final, so subclasses implement only the new names.
 */
package myaudio;

import androidx.viewbinding.ViewBinding;

/**
 * Base of MyAudioFragment: BaseFragment's hooks under the names MyAudioFragment uses, and its
 * injection.
 */
public abstract class MyAudioFragmentBase extends BaseFragment {
    public abstract ViewBinding inflateBinding();

    public abstract void setupAdapter();

    public abstract void observeViewModel();

    public abstract boolean isBackPressHandled();

    @Override
    public final ViewBinding createBinding() {
        return inflateBinding();
    }

    @Override
    public final void initViews() {
        setupAdapter();
    }

    @Override
    public final void setupObservers() {
        observeViewModel();
    }

    @Override
    public final boolean isBackCallbackEnabled() {
        return isBackPressHandled();
    }

    /**
     * Replaces the base inject, whose cast to MyVideoFragment does not fit this subclass, and
     * hands the fragment to FragmentCallback instead.
     */
    @Override
    void inject(Object component) {
        ((FragmentCallback) component).injectVideoFragment((MyAudioFragment) this);
    }
}
