/*
 * Computes a value on the first getValue call and caches it, using the UNINITIALIZED sentinel in a
 * volatile field to mark the unset state. Later reads take the unlocked fast path. The slow path
 * locks on the instance itself and checks again, so the initializer succeeds at most once.
 */
package util;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import java.io.Serializable;

import sentinel.UninitializedValue;

/**
 * Thread-safe Lazy (double-checked volatile + synchronized).
 */
public final class SynchronizedLazy<T> implements Lazy<T>, Serializable {

    public Function0<? extends T> initializer;
    public volatile Object value;
    public final Object lock;

    public SynchronizedLazy(Function0<? extends T> initializer) {
        super();
        this.initializer = initializer;
        this.value = UninitializedValue.UNINITIALIZED;
        this.lock = this;
    }

    public T getValue() {
        Object v = this.value;
        if (v != UninitializedValue.UNINITIALIZED) {
            return (T) v;
        }

        Object monitor = this.lock;
        SynchronizedLazy<T> self = this;

        synchronized (monitor) {
            v = self.value;
            // The check is repeated under the lock because another thread may have stored the
            // value while this one waited.
            if (v == UninitializedValue.UNINITIALIZED) {
                Function0<? extends T> _init = self.initializer;
                Intrinsics.checkNotNull(_init);
                // If the initializer throws, value stays UNINITIALIZED and the initializer is
                // kept, so the next call tries again.
                v = _init.invoke();
                self.value = v;
                // Dropping the initializer lets whatever it captured be collected.
                self.initializer = null;
            }
        }

        return (T) v;
    }

    public String toString() {
        if (this.value != UninitializedValue.UNINITIALIZED) {
            return String.valueOf(this.getValue());
        } else {
            return "Lazy value not initialized yet.";
        }
    }
}
