package app.premium;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * View model delegate input that returns the default CreationExtras of owner.requireActivity(). It is evaluated
 * only when the view model is first created.
 */
public final class ActivityCreationExtrasProvider extends Lambda implements Function0 {
    public final Fragment owner;

    public ActivityCreationExtrasProvider(Fragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        CreationExtras defaultViewModelCreationExtras = this.owner.requireActivity().getDefaultViewModelCreationExtras();
        // Throws NullPointerException if the extras are null.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
