/*
 * Middle step of AdManager's fallback chain. A success stores the ad and its load time and clears
 * isLoading. A failure runs onFailed, which is the LoadAdAction built in AdManager.load, and
 * leaves isLoading true.
 */
package app.ads;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import t6.k_2;

public final class MediumFloorLoadCallback extends f7.b_2 {

    public final Function0<Unit> onFailed;

    public final AdManager manager;

    @Override
    public final void b(Object o0) {

        f7.a_2 p0 = (f7.a_2) o0;
        Log.d("naoh", "loadMediumFloor Loaded: ");
        AdManager adManager = this.manager;

        adManager.settings.setLoadedInterNoneReward(System.currentTimeMillis());
        adManager.isLoading = false;
        adManager.interstitialAd = p0;

    }

    public MediumFloorLoadCallback(Function0<Unit> onFailed, AdManager manager) {
        super();
        this.onFailed = onFailed;
        this.manager = manager;

    }

    @Override
    public final void a(k_2 p0) {

        Log.d("naoh", "loadMediumFloor onAdFailedToLoad: ");
        // Starts the last request; AllPricesLoadCallback is what finally clears isLoading.
        this.onFailed.invoke();

    }
}
