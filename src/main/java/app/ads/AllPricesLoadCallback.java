/*
 * Handles the last request of AdManager's fallback chain. A failure only clears isLoading, which
 * ends the chain. A success records the load time, clears isLoading and stores the ad in
 * interstitialAd.
 */
package app.ads;

import android.util.Log;

import t6.k_2;

public final class AllPricesLoadCallback extends f7.b_2 {

    public final AdManager manager;

    @Override
    public final void a(k_2 p0) {
        Log.d("naoh", "loadAllPrices onAdFailedToLoad: ");
        this.manager.isLoading = false;
    }

    @Override
    public final void b(Object o0) {
        f7.a_2 p0 = (f7.a_2) o0;
        Log.d("naoh", "loadAllPrices Loaded: ");
        AdManager adManager = this.manager;

        adManager.settings.setLoadedInterNoneReward(System.currentTimeMillis());
        adManager.isLoading = false;
        adManager.interstitialAd = p0;

    }

    public AllPricesLoadCallback(AdManager manager) {
        this.manager = manager;

    }
}
