package app.export2;

import androidx.fragment.app.o_2;
import androidx.lifecycle.ViewModelStore;

import app.util.k_2;
import app.util.l_2;

/**
 * Lazily gives the ViewModelStore of fragment.h0(), so the view model outlives this fragment's own
 * store.
 */
public final class ActivityViewModelStoreProvider extends l_2 implements ag.a_2 {
    public final o_2 fragment;

    public ActivityViewModelStoreProvider(o_2 fragment){
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object i(){
        ViewModelStore viewModelStore = this.fragment.h0().getViewModelStore();
        k_2.d(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
