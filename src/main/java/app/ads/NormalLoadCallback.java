/*
 * Handles AdManager's single request when monetization is off. A failure just clears isLoading so
 * a later load may retry. A success records the load time and stores the ad.
 */
package app.ads;

import android.util.Log;

import t6.k_2;

public final class NormalLoadCallback extends f7.b_2 {
    public final AdManager manager;

    @Override
    public final void a(k_2 p0) {

        Log.d("naoh", "loadNormal onAdFailedToLoad: ");
        this.manager.isLoading = false;

    }

    @Override
    public final void b(Object o0) {

        f7.a_2 p0 = (f7.a_2) o0;
        Log.d("naoh", "loadNormal Loaded: ");
        AdManager adManager = this.manager;

        adManager.settings.setLoadedInterNoneReward(System.currentTimeMillis());
        adManager.isLoading = false;
        adManager.interstitialAd = p0;

    }

    public NormalLoadCallback(AdManager adManager) {
        this.manager = adManager;

    }
}
