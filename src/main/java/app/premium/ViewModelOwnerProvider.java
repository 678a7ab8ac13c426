package app.premium;

import androidx.lifecycle.b1_2;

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
        return (b1_2)ownerProvider.i();
    }
}
