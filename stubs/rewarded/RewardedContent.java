// Stand-in for AdMob's RewardedAd: never fills (load fails with "no fill").
package rewarded;

import android.app.Activity;
import android.content.Context;

import adsdk.LoadError;
import adsdk.RequestOptions;
import admob.FullScreenAd;
import com.google.android.gms.internal.ads.nm0;

public abstract class RewardedContent extends FullScreenAd {
    public static void load(Context context, String adUnitId, RequestOptions request, nm0 callback) {
        t6.k_2.later(() -> callback.a(new LoadError(3, "no fill")));
    }

    /** show; the reward listener is never called, as no ad shows. */
    public void present(Activity activity, Object rewardListener) {
        show(activity);
    }
}
