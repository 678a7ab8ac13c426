package ag;

import functions.Invokable;

/**
 * Kotlin's Function0 under its obfuscated name; i() is invoke(). It extends the renamed
 * Function0 name, so it fits the fields typed with it.
 */
public interface a_2<R> extends Invokable<R> {

    R i();

    @Override
    default R invoke() {
        return i();
    }
}
