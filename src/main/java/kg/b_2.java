/*
 * r acts only on API 26 and 27. Its first call there looks up the pre-handler getter and caches
 * the Method, or null, in _preHandler; later calls reuse that result, invoke the getter statically
 * and pass the current thread and the exception to the handler it returns. With no usable getter
 * or handler nothing happens, and the exception is not rethrown.
 */
package kg;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import jg.y_2;

import rf.f;

/**
 * Coroutine exception handler that, on API 26 and 27, hands exceptions to the thread's
 * uncaught-exception pre-handler, looked up once by reflection.
 */
public final class b_2 extends rf.a_2 implements y_2 {
    // Holds this until the lookup has run, then the found method or null
    private volatile Object _preHandler = this;

    @Override
    public void r(f context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        int sdkInt = Build.VERSION.SDK_INT;
        int usable = 1;
        // Range check: 26 and 27 pass, and 28 fails because the upper bound is exclusive.
        if ((26 <= sdkInt && sdkInt < 28 ? 1 : 0) != 0) {
            Object cached = _preHandler;
            Thread.UncaughtExceptionHandler handler = null;
            Method method;
            if (cached != this) {
                method = (Method) cached;
            } else {
                try {
                    method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    // The getter is invoked with a null receiver, so a non-public or non-static
                    // method counts as unusable.
                    if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                        usable = 0;
                    }
                    if (usable == 0) {
                        method = null;
                    }
                } catch (Throwable lookupError) {
                    // Any lookup failure, such as NoSuchMethodException, is cached as null so the
                    // search is not retried.
                    method = null;
                }
                _preHandler = method;
            }
            Object preHandler;
            if (method != null) {
                preHandler = method.invoke(null);
            } else {
                preHandler = null;
            }
            // A null or non-handler result leaves handler null, and nothing is forwarded.
            if (preHandler instanceof Thread.UncaughtExceptionHandler) {
                handler = (Thread.UncaughtExceptionHandler) preHandler;
            }
            if (handler != null) {
                handler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }

    public b_2() {
        super(y_2.a_2.u);
    }
}
