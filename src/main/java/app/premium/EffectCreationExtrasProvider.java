/*
 * Supplies the sheet's view model CreationExtras on demand. They are read from the host activity
 * when the view model is first resolved, so the sheet's view model is created with the activity's
 * default extras.
 */
package app.premium;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EffectCreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Fragment fragment;

    public EffectCreationExtrasProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final CreationExtras invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached when the
        // view model is first read.
        CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
