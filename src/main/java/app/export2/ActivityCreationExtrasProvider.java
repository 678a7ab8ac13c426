/*
 * Supplies, on each call to i(), the CreationExtras of the activity hosting the fragment, for the
 * activity-scoped view model that MergeAudioFragment creates lazily; requireActivity() throws if
 * the fragment is not attached at that moment.
 */
package app.export2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Lazily gives the creation extras of fragment.requireActivity(), matching the store from
 * ActivityViewModelStoreProvider.
 */
public final class ActivityCreationExtrasProvider extends Lambda implements ag.a_2 {
    public final Fragment fragment;

    public ActivityCreationExtrasProvider(Fragment fragment){
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object i(){
        CreationExtras creationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(creationExtras, "requireActivity().defaultViewModelCreationExtras");
        return creationExtras;
    }
}
