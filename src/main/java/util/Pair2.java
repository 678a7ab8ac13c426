/*
 * Holds two values with value semantics. equals compares both fields with Intrinsics.areEqual,
 * which treats two nulls as equal. hashCode gives 31 * hash(first) + hash(second), with a null
 * hashing to 0.
 */
package util;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * Immutable pair of two values.
 */
public final class Pair2<A, B> implements Serializable {

    public final A first;
    public final B second;

    public Pair2(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only another Pair2 can be equal, and its type arguments are not checked because they are
        // erased at runtime.
        if (!(other instanceof Pair2)) {
            return false;
        }
        Pair2 pair2 = (Pair2) other;
        if (!Intrinsics.areEqual(this.first, pair2.first)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.second, pair2.second)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        A a = this.first;
        int n = 0;
        int n2 = a == null ? 0 : a.hashCode();
        // Example: a null first and a second that hashes to 7 give 0 * 31 + 7 = 7.
        n2 *= 31;
        B b = this.second;
        if (b != null) {
            n = b.hashCode();
        }
        return n2 + n;
    }

    public String toString() {
        return "(" + this.first + ", " + this.second + ')';
    }
}
