package com.google.android.gms.internal.ads;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * The app's own fragment helpers under a library package name: b removes a shown fragment, f adds
 * one (addFragment in Kotlin).
 */
public final class w0_2 {
    private w0_2() {
    }

    /** Pops the host's back stack when it holds an entry, else removes the fragment. */
    public static void b(Fragment fragment) {
        FragmentManager manager = fragment.getParentFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else {
            manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    /** Adds fragment into the view containerId of activity; mask is the decompiled default-argument mask. */
    public static void f(FragmentActivity activity, Fragment fragment, int containerId, boolean addToBackStack, int mask) {
        androidx.fragment.app.FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment, fragment.getClass().getSimpleName());
        if (addToBackStack) {
            transaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        transaction.commitAllowingStateLoss();
    }
}
