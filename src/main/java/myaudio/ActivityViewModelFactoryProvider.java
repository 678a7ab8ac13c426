/*
 * Hands back the hosting activity's default view-model factory on each call to i(), so the
 * fragment builds its activity-scoped view model with the same factory the activity itself uses.
 */
package myaudio;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryProvider extends Lambda implements ag.a_2 {
    public final Fragment fragment;

    public ActivityViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory i() {
        // Looked up per call, so the fragment must be attached by then.
        ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        bg.k_2.d(defaultViewModelProviderFactory,
            "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
