package util;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin's lazy(initializer) under a second obfuscated name.
 */
public final class h_2<T> extends pf.h_2<T> {

    public h_2(Function0<? extends T> initializer) {
        super(initializer);
    }
}
