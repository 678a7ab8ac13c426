package model;

import java.util.Locale;

/**
 * The output extensions by id. The ids are those of MediaStoreHelper.formats (ConvertOptions.extension):
 * 1 mp3, 2 wav, 3 aac, 5 ogg, 7 m4a, 9 flac. An unknown id reads as mp3.
 */
public final class Extensions {
    private static final int[] IDS = {1, 2, 3, 5, 7, 9};
    private static final String[] SUFFIXES = {".mp3", ".wav", ".aac", ".ogg", ".m4a", ".flac"};

    private Extensions() {
    }

    /** The suffix with its dot, e.g. ".mp3". */
    public static String getExtensionSuffix(int id) {
        for (int i = 0; i < IDS.length; i++) {
            if (IDS[i] == id) return SUFFIXES[i];
        }
        return SUFFIXES[0];
    }

    /** The suffix for a label or an extension (with or without the dot). */
    public static String getExtensionSuffix(String extension) {
        return getExtensionSuffix(parseExtensionId(extension));
    }

    /** The upper-case name, e.g. "MP3"; parseExtensionId reads it back. */
    public static String getExtensionLabel(int id) {
        return getExtensionSuffix(id).substring(1).toUpperCase(Locale.ROOT);
    }

    /** The id of a label or an extension, ignoring case and a leading dot; 1 (mp3) when unknown. */
    public static int parseExtensionId(String label) {
        if (label != null) {
            String suffix = "." + label.trim().toLowerCase(Locale.ROOT).replaceFirst("^\\.", "");
            for (int i = 0; i < SUFFIXES.length; i++) {
                if (SUFFIXES[i].equals(suffix)) return IDS[i];
            }
        }
        return IDS[0];
    }
}
