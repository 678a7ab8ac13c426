package pf;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * Kotlin's lazy(NONE, initializer) (UnsafeLazyImpl) under its obfuscated name.
 */
public final class k_2<T> extends h_2<T> {

    public k_2(Function0<? extends T> initializer) {
        super(LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer));
    }
}
