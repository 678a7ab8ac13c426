package ag;

import app.function.OneArgFunction;

/**
 * Kotlin's Function1 under its obfuscated name; a(p) is invoke(p). It extends the renamed
 * Function1 names, so it fits the fields typed with them.
 */
public interface l_2<P, R> extends OneArgFunction<P, R> {

    R a(P p);

    @Override
    default R invoke(P p) {
        return a(p);
    }
}
