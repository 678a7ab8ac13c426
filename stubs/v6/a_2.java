// Stand-in for AdMob's AppOpenAd: never fills (b(...) loads fail with "no fill"); a_3 is its load callback.
package v6;

import android.app.Activity;
import android.content.Context;

import androidx.datastore.preferences.protobuf.q_2;

import admob.FullScreenAd;
import t6.f;
import t6.k_2;

public abstract class a_2 extends FullScreenAd {
    /** load */
    public static void b(Context context, String adUnitId, f request, a_3 callback) {
        k_2.later(() -> callback.a(k_2.noFill()));
    }

    /** setFullScreenContentCallback */
    public void c(q_2 callback) {
        setContentCallback(callback);
    }

    /** show */
    public void d(Activity activity) {
        show(activity);
    }

    public abstract static class a_3 extends f7.b_2 {
    }
}
