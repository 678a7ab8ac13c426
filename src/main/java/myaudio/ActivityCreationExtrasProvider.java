/*
 * Returns the hosting activity's default view-model creation extras each time i() is called, so a
 * view model requested by the fragment is created with the activity's extras.
 */
package myaudio;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Lambda;

public final class ActivityCreationExtrasProvider extends Lambda implements ag.a_2 {
    public final Fragment fragment;

    public ActivityCreationExtrasProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final androidx.lifecycle.viewmodel.CreationExtras i() {
        androidx.lifecycle.viewmodel.CreationExtras creationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
        bg.k_2.d(creationExtras, "requireActivity().defaultViewModelCreationExtras");
        return creationExtras;
    }
}
