package functions;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin's Function0 under a renamed class.
 */
public interface Invokable<R> extends Function0<R> {
}
