/*
 * Static forwards to kotlin.jvm.internal.Intrinsics: equality, null checks and the
 * uninitialized-property error.
 */
package bg;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's Intrinsics under its obfuscated name.
 */
public final class k_2 {

    /**
     * Null-aware equality: two nulls are equal; otherwise first.equals(second) decides.
     */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /**
     * Always throws UninitializedPropertyAccessException naming the property.
     */
    public static void h(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
