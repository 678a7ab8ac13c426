package app.util;

import kotlin.jvm.internal.Lambda;

/**
 * Kotlin's Lambda under its obfuscated name.
 */
public abstract class l_2<R> extends Lambda<R> {

    public l_2(int arity) {
        super(arity);
    }
}
