package functions;

/**
 * Kotlin's Function1 under a renamed package.
 */
public interface Function1<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}
