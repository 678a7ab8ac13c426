package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Part of Kotlin's CollectionsKt under an obfuscated name.
 */
public final class c1_2 {

    public static <T> ArrayList<T> b(T[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    public static <T> int d(List<? extends T> list) {
        return CollectionsKt.getLastIndex(list);
    }

    public static <T> List<T> e(T element) {
        return CollectionsKt.listOf(element);
    }

    public static void g() {
        CollectionsKt.throwIndexOverflow();
    }
}
