package app.util;

/**
 * Kotlin's Intrinsics null checks under renamed methods.
 */
public final class NullChecks extends k_2 {

    public static void checkParameter(Object value, String paramName) {
        e(value, paramName);
    }

    public static void checkValue(Object value, String expression) {
        d(value, expression);
    }
}
