package util;

/**
 * Unit — the "no return value" type.
 */
public final class Unit {
    public static final Unit INSTANCE = new Unit();

    @Override
    public String toString() {
        // Prints the same text as Kotlin's own Unit.
        return "kotlin.Unit";
    }
}
