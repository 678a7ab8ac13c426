package functions;

/**
 * Kotlin's Function1 under a renamed class.
 */
public interface OneArgFunction<P, R> extends Function1<P, R> {
}
