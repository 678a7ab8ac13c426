package pf;

import kotlin.Lazy;

/**
 * Kotlin's Lazy under its obfuscated name.
 */
public interface c_2<T> extends Lazy<T> {
}
