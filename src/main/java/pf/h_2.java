package pf;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Kotlin's lazy(initializer) (SynchronizedLazyImpl) under its obfuscated name.
 */
public class h_2<T> implements c_2<T> {
    private final Lazy<T> lazy;

    public h_2(Function0<? extends T> initializer) {
        this(LazyKt.lazy(initializer));
    }

    h_2(Lazy<T> lazy) {
        this.lazy = lazy;
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
