package app.premium;

import androidx.lifecycle.a1;
import androidx.lifecycle.b1_2;

/**
 * Reads the view-model store from the lazily resolved owner at call time, not at construction.
 */
public final class ViewModelStoreProvider extends bg.l_2 implements ag.a_2 {

    public final pf.c_2 lazyOwner;

    public ViewModelStoreProvider(pf.k_2 lazy) {
        super(0);
        lazyOwner = lazy;
    }

    @Override
    public final Object i() {
        b1_2 owner = (b1_2)lazyOwner.getValue();
        a1 viewModelStore = owner.getViewModelStore();
        bg.k_2.d(viewModelStore, "owner.viewModelStore");
        return viewModelStore;
    }
}
