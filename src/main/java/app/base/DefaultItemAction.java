package app.base;

import ag.q_2;

import kotlin.jvm.internal.Lambda;

/**
 * Shared no-op item action: e ignores all three arguments and returns pf.j_2.a.
 */
public final class DefaultItemAction extends Lambda implements q_2 {
    public static final DefaultItemAction INSTANCE = new DefaultItemAction();

    public DefaultItemAction() {
        super(3);
    }

    // Default item click action: does nothing
    @Override
    public final Object e( Object obj,  Object obj2, Object obj3) {
        return pf.j_2.a;
    }
}
