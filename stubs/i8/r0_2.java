// Stand-in for the consent SDK's (UMP) emulator check (a debug device).
package i8;

import android.os.Build;

public final class r0_2 {
    private r0_2() {
    }

    public static boolean a() {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown");
    }
}
