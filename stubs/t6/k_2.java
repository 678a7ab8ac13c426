// Stand-in for AdMob's LoadAdError: every stand-in ad load ends with "no fill" (code 3).
package t6;

import android.os.Handler;
import android.os.Looper;

public class k_2 extends b_2 {
    public k_2(int code, String message) {
        super(code, message);
    }

    public static k_2 noFill() {
        return new k_2(3, "no fill");
    }

    /** Runs a load's callback later on the main looper, as the SDK answers. */
    public static void later(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
