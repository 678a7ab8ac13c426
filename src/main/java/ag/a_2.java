package ag;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin's Function0 under its obfuscated name; i() is invoke().
 */
public interface a_2<R> extends Function0<R> {

    R i();

    @Override
    default R invoke() {
        return i();
    }
}
