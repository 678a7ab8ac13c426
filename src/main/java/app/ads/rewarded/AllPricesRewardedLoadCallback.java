/*
 * Ends the floor waterfall, which reaches this step after the medium floor fails. A failed load
 * tells the listener and clears the loading flag; a loaded ad is stored, gets a FullScreenCallback
 * and is shown immediately.
 */
package app.ads.rewarded;

import android.util.Log;

import com.google.android.gms.internal.ads.nm0;

import adsdk.LoadError;
import kotlin.jvm.internal.Intrinsics;
import preview.events.AdEventListener;
import rewarded.RewardedContent;

public final class AllPricesRewardedLoadCallback extends nm0 {
    public final MonetizationAdLoader manager;

    public AllPricesRewardedLoadCallback(MonetizationAdLoader manager) {
        this.manager = manager;
    }

    @Override
    public final void a(LoadError loadAdError) {
        Log.d("AdsLog", "loadAllPrices Rewarded: onAdFailedToLoad");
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
        Log.d("AdsLog", "loadAllPrices Rewarded: onAdLoaded");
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
