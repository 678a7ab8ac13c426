/*
 * Supplies the CreationExtras for the view-model lazy that SaveGarsaTecDialog builds, and reads
 * the owner from the lazy it shares with the store and factory providers.
 */
package app.premium;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

/**
 * Uses the owner's default creation extras when it exposes them. Otherwise, or when they are null,
 * it returns CreationExtras.Empty.
 */
public final class CreationExtrasProvider extends Lambda implements ag.a_2 {

    /**
     * The same lazy instance is passed to ViewModelStoreProvider and ViewModelFactoryProvider, so
     * all three resolve one owner.
     */
    public final Lazy lazyOwner;

    public CreationExtrasProvider(Lazy lazy) {
        super(0);
        lazyOwner = lazy;
    }

    @Override
    public final Object i() {
        // The first getValue computes the owner, and later calls reuse it.
        ViewModelStoreOwner owner = (ViewModelStoreOwner)lazyOwner.getValue();
        androidx.lifecycle.HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory)owner : null;
        androidx.lifecycle.viewmodel.CreationExtras viewModelCreationExtras = null;
        if (hasDefaultViewModelProviderFactory != null) {
            viewModelCreationExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        }
        return viewModelCreationExtras == null ? androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE : viewModelCreationExtras;
    }
}
