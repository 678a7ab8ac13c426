/*
 * Supplies the ViewModelProvider.Factory for the lazy view model in SaveGarsaTecDialog. It asks
 * the shared owner for its default factory first and falls back to the fragment's own default
 * factory.
 */
package app.premium;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

public final class ViewModelFactoryProvider extends Lambda implements ag.a_2 {

    public final Lazy lazyOwner;
    /**
     * Used only as the fallback source when the owner gives no factory.
     */
    public final androidx.fragment.app.Fragment fragmentOwner;

    public ViewModelFactoryProvider(androidx.fragment.app.Fragment fragment, Lazy lazy) {
        super(0);
        fragmentOwner = fragment;
        lazyOwner = lazy;
    }

    @Override
    public final Object i() {
        // Resolves the lazy that it shares with ViewModelStoreProvider and CreationExtrasProvider,
        // so all three see the same owner.
        ViewModelStoreOwner owner = (ViewModelStoreOwner)lazyOwner.getValue();
        androidx.lifecycle.HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory)owner : null;
        ViewModelProvider.Factory defaultViewModelProviderFactory = null;
        if (hasDefaultViewModelProviderFactory != null) {
            defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
        }
        // In SaveGarsaTecDialog the owner is the fragment itself, which supplies a default
        // factory, so this fallback matters only for other owners.
        if (defaultViewModelProviderFactory == null) {
            defaultViewModelProviderFactory = fragmentOwner.getDefaultViewModelProviderFactory();
        }
        bg.k_2.d(
                defaultViewModelProviderFactory,
                "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
