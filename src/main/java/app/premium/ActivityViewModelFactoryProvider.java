package app.premium;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * View model delegate input that returns the default ViewModelProvider.Factory of owner.requireActivity(). It
 * is evaluated only when the view model is first created.
 */
public final class ActivityViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment owner;

    public ActivityViewModelFactoryProvider(Fragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.owner.requireActivity().getDefaultViewModelProviderFactory();
        // Throws NullPointerException if the factory is null.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
