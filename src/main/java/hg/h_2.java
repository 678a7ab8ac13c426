package hg;

import kotlin.text.StringsKt;

/**
 * Part of Kotlin's StringsKt (the JVM part) under its obfuscated name.
 */
public final class h_2 {

    public static boolean a(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean b(String text, String other) {
        return StringsKt.equals(text, other, true);
    }

    public static String f(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
