package app.premium;

import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Forwards the wrapped provider's owner, cast at each call.
 */
public final class ViewModelOwnerProvider extends bg.l_2 implements ag.a_2 {

    public final ag.a_2 ownerProvider;

    public ViewModelOwnerProvider(OwnerProvider provider) {
        super(0);
        ownerProvider = provider;
    }

    @Override
    public final Object i() {
        return (ViewModelStoreOwner)ownerProvider.i();
    }
}
