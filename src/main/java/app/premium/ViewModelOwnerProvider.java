/*
 * Adapts a provider into one that returns a ViewModelStoreOwner; SaveGarsaTecDialog wraps its
 * OwnerProvider in it and feeds it to the shared owner lazy.
 */
package app.premium;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerProvider extends Lambda implements ag.a_2 {

    public final ag.a_2 ownerProvider;

    public ViewModelOwnerProvider(OwnerProvider provider) {
        super(0);
        ownerProvider = provider;
    }

    @Override
    public final Object i() {
        // The cast throws ClassCastException if the wrapped provider returns something that is not
        // a ViewModelStoreOwner; a Fragment is one.
        return (ViewModelStoreOwner)ownerProvider.i();
    }
}
