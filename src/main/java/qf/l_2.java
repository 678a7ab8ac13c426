package qf;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Part of Kotlin's CollectionsKt under its obfuscated name.
 */
public final class l_2 {

    public static <T> T j(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** joinToString(items, separator) whose other arguments take their defaults (mask 62). */
    public static String l(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1<?, ? extends CharSequence> transform, int defaultsMask) {
        return CollectionsKt.joinToString(items, separator, "", "", -1, "...", null);
    }
}
