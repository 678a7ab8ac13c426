package bg;

/**
 * Kotlin's FunctionAdapter under a second obfuscated name.
 */
public interface f extends app.util.f {
}
