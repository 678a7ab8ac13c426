package a7;

/**
 * A shrinker's shared StringBuilder helper: c(s) starts a builder with s.
 */
public final class u0_2 {

    public static StringBuilder c(String start) {
        return new StringBuilder(start);
    }
}
