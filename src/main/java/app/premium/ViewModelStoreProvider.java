package app.premium;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.internal.Lambda;

/**
 * Reads the view-model store from the lazily resolved owner at call time, not at construction.
 */
public final class ViewModelStoreProvider extends Lambda implements ag.a_2 {

    public final pf.c_2 lazyOwner;

    public ViewModelStoreProvider(pf.k_2 lazy) {
        super(0);
        lazyOwner = lazy;
    }

    @Override
    public final Object i() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner)lazyOwner.getValue();
        ViewModelStore viewModelStore = owner.getViewModelStore();
        bg.k_2.d(viewModelStore, "owner.viewModelStore");
        return viewModelStore;
    }
}
