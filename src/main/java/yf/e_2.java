package yf;

import java.io.File;

import kotlin.io.FilesKt;

/**
 * Part of Kotlin's FilesKt under its obfuscated name.
 */
public final class e_2 {

    public static String f(File file) {
        return FilesKt.getExtension(file);
    }

    public static String g(File file) {
        return FilesKt.getNameWithoutExtension(file);
    }
}
