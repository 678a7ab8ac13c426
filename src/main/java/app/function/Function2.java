package app.function;

/**
 * Kotlin's Function2 under a renamed package.
 */
public interface Function2<P1, P2, R> extends functions.Function2<P1, P2, R> {
}
