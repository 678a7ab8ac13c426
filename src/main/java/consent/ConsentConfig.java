/*
 * Holds the debug settings copied from a Builder. A null builder throws NullPointerException at
 * getClass().
 */
package consent;

public final class ConsentConfig {
    public final ConsentDebugSettings settings;

    public ConsentConfig(Builder builder) {
        builder.getClass();
        this.settings = builder.settings;
    }

    public static final class Builder {
        public ConsentDebugSettings settings;
    }
}
