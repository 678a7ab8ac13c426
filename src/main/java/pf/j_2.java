package pf;

import kotlin.Unit;

/**
 * Kotlin's Unit under its obfuscated name; a is Unit.INSTANCE.
 */
public class j_2 {
    public static final Unit a = Unit.INSTANCE;

    protected j_2() {
    }
}
