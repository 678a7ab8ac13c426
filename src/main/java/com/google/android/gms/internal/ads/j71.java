package com.google.android.gms.internal.ads;

/**
 * A shrinker's shared StringBuilder helper: e(a, b) starts a builder with a, then b.
 */
public final class j71 {

    public static StringBuilder e(String first, String second) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        return builder;
    }
}
