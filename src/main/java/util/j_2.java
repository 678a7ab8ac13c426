package util;

/**
 * Kotlin's Unit under a second obfuscated name.
 */
public final class j_2 extends pf.j_2 {

    private j_2() {
    }
}
