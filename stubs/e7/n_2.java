// Stand-in for AdMob's internal logger: h logs an error.
package e7;

import android.util.Log;

public final class n_2 {
    private n_2() {
    }

    public static void h(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
