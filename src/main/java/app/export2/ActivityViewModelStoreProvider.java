package app.export2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Lazily gives the ViewModelStore of fragment.requireActivity(), so the view model outlives this fragment's own
 * store.
 */
public final class ActivityViewModelStoreProvider extends Lambda implements ag.a_2 {
    public final Fragment fragment;

    public ActivityViewModelStoreProvider(Fragment fragment){
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object i(){
        ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
