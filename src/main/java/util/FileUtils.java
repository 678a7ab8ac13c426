/*
 * Copies a file's bytes to another path, creating the target's folder first.
 */
package util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File copies.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** Copies source to target, replacing target; makes target's folder when missing. */
    public static void copy(File source, File target) throws IOException {
        File parent = target.getParentFile();
        // If the folder still can't be made, opening the output stream throws, and the method ends
        // with that IOException.
        if (parent != null) parent.mkdirs();
        // FileOutputStream truncates an existing target, and try-with-resources closes both
        // streams even when a read or write fails.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
    }

    public static void copyFile(File source, File target) throws IOException {
        copy(source, target);
    }
}
