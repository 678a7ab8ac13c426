// Stand-in for AdMob's InterstitialAd: never fills (b(...) loads fail with "no fill").
package f7;

import android.app.Activity;
import android.content.Context;

import androidx.datastore.preferences.protobuf.q_2;

import admob.FullScreenAd;
import t6.f;
import t6.k_2;

public abstract class a_2 extends FullScreenAd {
    /** load */
    public static void b(Context context, String adUnitId, f request, b_2 callback) {
        k_2.later(() -> callback.a(k_2.noFill()));
    }

    /** setFullScreenContentCallback */
    public void c(q_2 callback) {
        setContentCallback(callback);
    }

    /** show */
    public void e(Activity activity) {
        show(activity);
    }
}
