/*
 * Handles the result of the single all-prices rewarded load made when monetization is off. A
 * LoadError notifies the listener and ends the loading state; a loaded ad is stored, wired to a
 * FullScreenCallback and shown at once.
 */
package app.ads.rewarded;

import android.util.Log;

import com.google.android.gms.internal.ads.nm0;

import adsdk.LoadError;
import kotlin.jvm.internal.Intrinsics;
import preview.events.AdEventListener;
import rewarded.RewardedContent;

public final class AllPricesLoadCallback extends nm0 {
    public final MonetizationAdLoader manager;

    public AllPricesLoadCallback(MonetizationAdLoader manager) {
        this.manager = manager;
    }

    @Override
    public final void a(LoadError loadAdError) {
        Log.d("AdsLog", "loadAllPrices: onAdFailedToLoad");
        ActivityAdLoader monetizationAdLoader = manager;
        AdEventListener listener = monetizationAdLoader.listener;
        if (listener != null) {
            listener.onAdClosed();
        }

        monetizationAdLoader.loading = false;
    }

    @Override
    public final void b(Object ad) {
        RewardedContent rewardedAd = (RewardedContent) ad;
        Intrinsics.checkNotNullParameter(rewardedAd, "rewardedAd");
        Log.d("AdsLog", "loadAllPrices: onAdLoaded");
        MonetizationAdLoader adLoader = manager;
        adLoader.rewardedAd = rewardedAd;
        rewardedAd.setContentCallback(new FullScreenCallback(adLoader));
        AdEventListener listener = adLoader.listener;
        if (listener != null) {
            listener.onAdImpression();
        }

        adLoader.showAd();
    }
}
