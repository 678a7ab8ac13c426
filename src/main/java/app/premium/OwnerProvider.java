package app.premium;

/**
 * Supplies the fragment it was built with as the view-model owner.
 */
public final class OwnerProvider extends bg.l_2 implements ag.a_2 {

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
