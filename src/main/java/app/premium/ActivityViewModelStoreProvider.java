package app.premium;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * View model delegate input that returns the ViewModelStore of owner.requireActivity(). It is evaluated lazily,
 * when the view model is first read.
 */
public final class ActivityViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment owner;

    public ActivityViewModelStoreProvider(Fragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = this.owner.requireActivity().getViewModelStore();
        // Throws NullPointerException if the store is null.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
