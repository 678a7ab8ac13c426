package app.premium;

import androidx.lifecycle.b1_2;

/**
 * Uses the owner's default creation extras when it exposes them. Otherwise, or when they are null,
 * it returns n1.a_2.a_3.b.
 */
public final class CreationExtrasProvider extends bg.l_2 implements ag.a_2 {

    public final pf.c_2 lazyOwner;

    public CreationExtrasProvider(pf.k_2 lazy) {
        super(0);
        lazyOwner = lazy;
    }

    @Override
    public final Object i() {
        b1_2 owner = (b1_2)lazyOwner.getValue();
        androidx.lifecycle.j_2 hasDefaultViewModelProviderFactory = owner instanceof androidx.lifecycle.j_2 ? (androidx.lifecycle.j_2)owner : null;
        n1.a_2 viewModelCreationExtras = null;
        if (hasDefaultViewModelProviderFactory != null) {
            viewModelCreationExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        }
        return viewModelCreationExtras == null ? n1.a_2.a_3.b : viewModelCreationExtras;
    }
}
