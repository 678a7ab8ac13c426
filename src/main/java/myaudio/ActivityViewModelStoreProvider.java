/*
 * Returns the hosting activity's ViewModelStore on each call to i(); a view model kept there lives
 * as long as the activity and is shared by every fragment asking for the same class.
 */
package myaudio;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreProvider extends Lambda implements ag.a_2 {
    public final Fragment fragment;

    public ActivityViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore i() {
        ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
        bg.k_2.d(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
