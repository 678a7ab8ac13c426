package hg;

import kotlin.text.StringsKt;

/**
 * Part of Kotlin's StringsKt under its obfuscated name.
 */
public final class k_2 {

    public static CharSequence t(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean g(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static String r(String text, CharSequence prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    /** lastIndexOf(text, string) whose startIndex and ignoreCase take their defaults (mask 6). */
    public static int l(CharSequence text, String string, int defaultsMask) {
        return StringsKt.lastIndexOf(text, string, StringsKt.getLastIndex(text), false);
    }
}
