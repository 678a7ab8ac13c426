package hashing;

/**
 * One step of a data class hashCode: (result + the value's hash, 0 for null) * multiplier.
 */
public final class HashCodes {
    private HashCodes() {
    }

    public static int combine(Object value, int result, int multiplier) {
        return (result + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
