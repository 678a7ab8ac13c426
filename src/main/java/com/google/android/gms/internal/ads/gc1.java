package com.google.android.gms.internal.ads;

import java.util.Locale;

/**
 * The app's time texts (own code under this name). Inputs are milliseconds unless said otherwise.
 */
public final class gc1 {
    private gc1() {
    }

    /** Cut-range text with tenths, "mm:ss.S" (e.g. 65300 gives "01:05.3"). */
    public static String a(int ms) {
        return c(ms / 100);
    }

    /** Duration text "mm:ss", or "h:mm:ss" from one hour on (e.g. 65000 gives "01:05"). */
    public static String b(int ms) {
        return b((long) ms);
    }

    public static String b(long ms) {
        long seconds = Math.max(ms, 0L) / 1000L;
        long hours = seconds / 3600L;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60L % 60L, seconds % 60L);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60L, seconds % 60L);
    }

    /** Like a, from a progress in tenths of a second (e.g. 653 gives "01:05.3"). */
    public static String c(int tenths) {
        int t = Math.max(tenths, 0);
        return String.format(Locale.US, "%02d:%02d.%d", t / 600, t / 10 % 60, t % 10);
    }

    /** Player position text "HH:mm:ss" (e.g. 65000 gives "00:01:05"). */
    public static String d(int ms) {
        long seconds = Math.max(ms, 0) / 1000L;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600L, seconds / 60L % 60L, seconds % 60L);
    }

    /** Rounds to the nearest int. */
    public static int g(float value) {
        return Math.round(value);
    }
}
