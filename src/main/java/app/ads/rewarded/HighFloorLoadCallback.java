/*
 * First step of the floor waterfall. A failed load hands control to the fallback function, while a
 * loaded ad is stored on the manager, wired to a FullScreenCallback, announced to the listener and
 * shown at once.
 */
package app.ads.rewarded;

import android.util.Log;

import com.google.android.gms.internal.ads.nm0;

import adsdk.LoadError;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import preview.events.AdEventListener;
import rewarded.RewardedContent;
import kotlin.Unit;

public final class HighFloorLoadCallback extends nm0 {
    public final MonetizationAdLoader manager;
    public final Function0<Unit> fallbackLoader;

    public HighFloorLoadCallback(MonetizationAdLoader manager, Function0<Unit> fallbackLoader) {
        this.manager = manager;
        this.fallbackLoader = fallbackLoader;
    }

    @Override
    public final void a(LoadError loadAdError) {
        Log.d("AdsLog", "loadHighFloor Rewarded: onAdFailedToLoad");
        this.fallbackLoader.invoke();
    }

    @Override
    public final void b(Object ad) {
        RewardedContent rewardedAd = (RewardedContent) ad;
        Intrinsics.checkNotNullParameter(rewardedAd, "rewardedAd");
        Log.d("AdsLog", "loadHighFloor Rewarded: onAdLoaded");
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
