/*
 * Adds one throwable to another's suppressed list by calling Throwable.addSuppressed reflectively.
 * The Method is looked up when the nested holder class is first initialized.
 */
package app.util.errors;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;

public class SuppressionHelper {
    public static final class SuppressedMethodHolder {
        /**
         * Null when the runtime's Throwable has no public addSuppressed(Throwable), which makes
         * addSuppressed a no-op.
         */
        public static final Method addSuppressedMethod;

        static {
            Method[] methods = Throwable.class.getMethods();
            Intrinsics.checkNotNullExpressionValue(methods, "throwableMethods");
            Method found = null;
            // Looks for Throwable.addSuppressed(Throwable)
            for (Method method : methods) {
                if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                    Class<?>[] parameterTypes = method.getParameterTypes();
                    if (parameterTypes.length == 1 && Intrinsics.areEqual(parameterTypes[0], Throwable.class)) {
                        found = method;
                        break;
                    }
                }
            }
            addSuppressedMethod = found;
            // The result of this getSuppressed lookup is never used
            for (int i = 0; i < methods.length && !Intrinsics.areEqual(methods[i].getName(), "getSuppressed"); i++) {
            }
        }
    }

    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(cause, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");
            // First use here triggers the holder's static initializer, so the method search runs
            // once per class loader.
            Method method = SuppressedMethodHolder.addSuppressedMethod;
            if (method != null) {
                method.invoke(cause, exception);
            }
        } catch (Throwable thrown) {
            // Null-check failures and the InvocationTargetException from invoke are rethrown as
            // they are, without unwrapping.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op. The RuntimeException return type lets callers write
        // throw rethrow(...), even though the method never returns.
        throw (T) thrown;
    }
}
