package myaudio;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

/**
 * Supplies the activity's ViewModelStore, so the view model outlives this fragment's own store.
 */
public final class ActivityViewModelStoreProvider extends bg.l_2 implements ag.a_2 {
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
