package app.export2;

import androidx.fragment.app.o_2;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.util.k_2;
import app.util.l_2;

/**
 * Lazily gives the creation extras of fragment.h0(), matching the store from
 * ActivityViewModelStoreProvider.
 */
public final class ActivityCreationExtrasProvider extends l_2 implements ag.a_2 {
    public final o_2 fragment;

    public ActivityCreationExtrasProvider(o_2 fragment){
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object i(){
        CreationExtras creationExtras = this.fragment.h0().getDefaultViewModelCreationExtras();
        k_2.d(creationExtras, "requireActivity().defaultViewModelCreationExtras");
        return creationExtras;
    }
}
