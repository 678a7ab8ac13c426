package pf;

import kotlin.Unit;

/**
 * Kotlin's Unit under its obfuscated name; a is Unit.INSTANCE. Only billing.QueryPurchasesCoroutine
 * still names it; the other callers name Unit itself.
 */
public final class j_2 {
    public static final Unit a = Unit.INSTANCE;

    private j_2() {
    }
}
