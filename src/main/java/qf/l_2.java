package qf;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Part of Kotlin's CollectionsKt under its obfuscated name: j is firstOrNull. Only ProductInfo (the
 * billing offer) still calls it; the other callers name CollectionsKt itself.
 */
public final class l_2 {

    public static <T> T j(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }
}
