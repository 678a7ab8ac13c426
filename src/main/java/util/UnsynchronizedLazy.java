/*
 * Computes the value on the first getValue call and caches it, marking the unset state with the
 * UNINITIALIZED sentinel. It has no lock and no volatile field, so the run-once guarantee holds
 * only for calls from a single thread.
 */
package util;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import java.io.Serializable;

import sentinel.UninitializedValue;

/**
 * Lazy without synchronization; initialization runs on first access from getValue().
 */
public final class UnsynchronizedLazy<T> implements Lazy<T>, Serializable {

    public Function0<? extends T> initializer;
    public Object value;

    public UnsynchronizedLazy(Function0<? extends T> initializer) {
        super();
        this.initializer = initializer;
        this.value = UninitializedValue.UNINITIALIZED;
    }

    @Override
    public T getValue() {
        if (this.value == UninitializedValue.UNINITIALIZED) {
            Function0<? extends T> _init = this.initializer;
            Intrinsics.checkNotNull(_init);
            // The initializer is cleared only after a successful call; if it throws, the state is
            // unchanged and the next call runs it again.
            this.value = _init.invoke();
            this.initializer = null;
        }
        return (T) this.value;
    }

    @Override
    public String toString() {
        // The sentinel is checked first, so printing never triggers initialization.
        if (this.value != UninitializedValue.UNINITIALIZED) {
            return String.valueOf(this.getValue());
        } else {
            return "Lazy value not initialized yet.";
        }
    }
}
