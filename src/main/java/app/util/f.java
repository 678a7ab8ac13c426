package app.util;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;

/**
 * Kotlin's FunctionAdapter under its obfuscated name; a() is getFunctionDelegate().
 */
public interface f extends FunctionAdapter {

    ag.l_2 a();

    @Override
    default Function<?> getFunctionDelegate() {
        return a();
    }
}
