package app.premium;

import androidx.lifecycle.b1_2;
import androidx.lifecycle.y0_2;

/**
 * Picks the factory used to create the view model. The owner's default factory is preferred. If
 * the owner offers none, or it returns null, the fragment's own default factory is used, so a
 * factory is always taken from one of the two.
 */
public final class ViewModelFactoryProvider extends bg.l_2 implements ag.a_2 {

    public final pf.c_2 lazyOwner;
    public final androidx.fragment.app.o_2 fragmentOwner;

    public ViewModelFactoryProvider(androidx.fragment.app.o_2 fragment, pf.k_2 lazy) {
        super(0);
        fragmentOwner = fragment;
        lazyOwner = lazy;
    }

    @Override
    public final Object i() {
        b1_2 owner = (b1_2)lazyOwner.getValue();
        androidx.lifecycle.j_2 hasDefaultViewModelProviderFactory = owner instanceof androidx.lifecycle.j_2 ? (androidx.lifecycle.j_2)owner : null;
        y0_2.b_2 defaultViewModelProviderFactory = null;
        if (hasDefaultViewModelProviderFactory != null) {
            defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
        }
        if (defaultViewModelProviderFactory == null) {
            defaultViewModelProviderFactory = fragmentOwner.getDefaultViewModelProviderFactory();
        }
        bg.k_2.d(
                defaultViewModelProviderFactory,
                "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
