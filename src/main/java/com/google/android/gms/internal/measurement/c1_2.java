package com.google.android.gms.internal.measurement;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Part of Kotlin's CollectionsKt under an obfuscated name: e is listOf. Only BillingConstants (the
 * product ids) still calls it; the other callers name CollectionsKt itself.
 */
public final class c1_2 {

    public static <T> List<T> e(T element) {
        return CollectionsKt.listOf(element);
    }
}
