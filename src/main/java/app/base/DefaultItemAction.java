package app.base;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Shared no-op item action: invoke ignores all three arguments and returns Unit.INSTANCE.
 */
public final class DefaultItemAction extends Lambda implements Function3 {
    public static final DefaultItemAction INSTANCE = new DefaultItemAction();

    public DefaultItemAction() {
        super(3);
    }

    // Default item click action: does nothing
    @Override
    public final Object invoke( Object obj,  Object obj2, Object obj3) {
        return Unit.INSTANCE;
    }
}
