package bg;

/**
 * Kotlin's Reflection under a second obfuscated name.
 */
public final class u_2 extends app.util.u_2 {
}
