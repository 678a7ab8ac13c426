package bg;

/**
 * Kotlin's Intrinsics under a second obfuscated name.
 */
public final class k_2 extends app.util.k_2 {
}
