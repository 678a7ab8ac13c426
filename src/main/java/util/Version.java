package util;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.IntRange;

/**
 * Immutable version identifier compacted into a single Int code.
 *
 * `code` = major*65536 + minor*256 + patch; components must be in 0..255.
 * Comparison, equality and [hashCode] are based on `code` only, so the same
 * code as a different instance still counts as equal.
 */
public final class Version implements Comparable<Version> {

    /**
     * The only constructor always builds 1.9.0, so every instance has the same code.
     */
    public static final Version CURRENT = new Version();

    public final int major;
    public final int minor;
    public final int patch;
    public final int code;

    public Version() {
        super();
        major = 1;
        minor = 9;
        patch = 0;

        boolean ok =
                (1 <= new IntRange(0, 255).getLast()) &&
                        (9 <= new IntRange(0, 255).getLast()) &&
                        (new IntRange(0, 255).getLast() >= 0);

        if (!ok) {
            throw new IllegalArgumentException(
                    "Version components are out of range: " + major + '.' + minor + '.' + patch
            );
        }

        // 1*65536 + 9*256 + 0 = 67840. The exact-arithmetic calls throw ArithmeticException on int
        // overflow instead of wrapping.
        code = Math.addExact(
                Math.addExact(
                        Math.multiplyExact(major, 65536),
                        Math.multiplyExact(minor, 256)
                ),
                patch
        );
    }

    @Override
    public int compareTo(Version other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // In-range codes are at most 16777215, so subtracting them cannot overflow; only the sign
        // matters.
        return code - other.code;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;

        if (other instanceof Version) {
            Version castedOther = (Version) other;
            return castedOther != null && code == castedOther.code;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return code;
    }

    @Override
    public String toString() {
        // Built from the components, not decoded from code.
        return major + "." + minor + "." + patch;
    }
}
