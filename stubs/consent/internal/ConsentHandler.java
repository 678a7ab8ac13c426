// Stand-in for the consent SDK's (UMP) main-thread helper: its handler, and prepare() checks the thread.
package consent.internal;

import android.os.Handler;
import android.os.Looper;

public final class ConsentHandler {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ConsentHandler() {
    }

    public static void prepare() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread.");
        }
    }
}
