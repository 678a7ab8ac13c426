/*
 * Returns the fragment it was given, unchanged, on every call to i(); SaveGarsaTecDialog passes
 * itself so that it becomes the view-model owner.
 */
package app.premium;

import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements ag.a_2 {

    public final androidx.fragment.app.Fragment owner;

    public OwnerProvider(androidx.fragment.app.Fragment fragment) {
        super(0);
        owner = fragment;
    }

    @Override
    public final Object i() {
        return owner;
    }
}
