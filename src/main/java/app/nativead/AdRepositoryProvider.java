package app.nativead;

import app.ui.binding.BindingProvider;

import com.google.android.gms.internal.ads.k3_2;

import ag.a_2;

public final class AdRepositoryProvider extends bg.l_2 implements a_2 {

    public final NativeAdLoader owner;

    public AdRepositoryProvider(NativeAdLoader owner) {
        super(0);
        this.owner = owner;
    }

    /**
     * Looks up the BindingProvider entry point from the loader's context on every call and returns
     * its binding.
     */
    @Override
    public Object i() {
        BindingProvider adRepository = (BindingProvider) k3_2.e(owner.context, BindingProvider.class);
        return adRepository.getBinding();
    }
}
