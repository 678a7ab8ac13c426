package app.function;

/**
 * Kotlin's Function1 under a renamed class.
 */
public interface OneArgFunction<P, R> extends functions.OneArgFunction<P, R> {
}
