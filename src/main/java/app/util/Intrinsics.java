package app.util;

/**
 * Kotlin's Intrinsics under a renamed class: its own names, two older ones, and the obfuscated ones.
 */
public final class Intrinsics extends k_2 {

    public static boolean areEqual(Object first, Object second) {
        return a(first, second);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        d(value, expression);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        d(value, expression);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        e(value, paramName);
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        e(value, paramName);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        h(propertyName);
    }
}
