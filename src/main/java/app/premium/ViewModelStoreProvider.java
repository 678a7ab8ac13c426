/*
 * Supplies the ViewModelStore for the lazy view model in SaveGarsaTecDialog, taken from the owner
 * that the shared lazy resolves.
 */
package app.premium;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

public final class ViewModelStoreProvider extends Lambda implements ag.a_2 {

    public final Lazy lazyOwner;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        lazyOwner = lazy;
    }

    @Override
    public final Object i() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner)lazyOwner.getValue();
        // Resolving the store needs the owner to be ready; a fragment that is not attached throws
        // IllegalStateException when asked for its ViewModelStore.
        ViewModelStore viewModelStore = owner.getViewModelStore();
        bg.k_2.d(viewModelStore, "owner.viewModelStore");
        return viewModelStore;
    }
}
