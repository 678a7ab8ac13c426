/*
 * Loads one ad object into interstitialAd and decides when it may be shown. load returns at once
 * while a request runs, an ad is held or the user is VIP. Otherwise it sets isLoading and starts
 * either a three-step chain (HighFloorLoadCallback, then MediumFloorAction, then LoadAdAction with
 * AllPricesLoadCallback) or a single request with NormalLoadCallback. Those callbacks store the ad
 * and its load time in settings and clear isLoading, and shouldShowAd later reads those times.
 * takeDismissListener merges the listener slots kept here and in AdLoader.
 */
package app.ads;

import android.app.Activity;

import ads.AdTiming;
import ads.ConsentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdManager extends AdLoader {

    public final settings.AppPrefs settings;

    /**
     * Non-null means an ad is ready, which makes load return at once; FullScreenAdCallback sets it
     * back to null before it loads again.
     */
    public f7.a_2 interstitialAd;

    /** The dismiss listener as executeWithAd sets it; the splash sets dismissListener. */
    public AdCallback callback;

    /**
     * Last fallback of takeDismissListener, after currentAd and callback.
     */
    public ads.AdDismissListener dismissListener;


    @Override
    public final void load(Activity activity) {
        // Runs before the guard, so consent init happens on every call, even one that requests
        // nothing.
        ConsentManager.singletonHolder.init(activity);
        if (this.isLoading || this.interstitialAd != null || this.settings.isVip()) {
            return;
        } else {
            // Set before any request and left true through the whole fallback chain; only a
            // success or the final failure clears it.
            this.isLoading = true;
        }

        // High floor first; on failure medium floor, then all prices
        if (this.settings.isMonetizationEnabled()) {
            // Step two of the chain, run only by HighFloorLoadCallback on failure; it passes
            // LoadAdAction as its own failure step.
            final class MediumFloorAction extends Lambda implements Function0 {
                @Override
                public final Object invoke() {
                    AdManager adManager = AdManager.this;
                    Activity activity2 = activity;
                    LoadAdAction action = new LoadAdAction(adManager, activity2);
                    MediumFloorLoadCallback callback = new MediumFloorLoadCallback(action, adManager);
                    t6.f.a_2 requestBuilder = new t6.f.a_2();
                    Activity activity1 = activity;
                    t6.f request = new t6.f(requestBuilder);
                    f7.a_2.b(activity1, "ca-app-pub-0000000000000000/2222222222", request, callback);
                    return Unit.INSTANCE;
                }

                public MediumFloorAction() {
                    super(0);
                }
            }

            MediumFloorAction action = new MediumFloorAction();

            Activity activity1 = activity;
            AdManager adManager1 = this;
            t6.f.a_2 requestBuilder = new t6.f.a_2();
            Activity activity2 = activity1;
            t6.f request = new t6.f(requestBuilder);
            HighFloorLoadCallback callback = new HighFloorLoadCallback(action, adManager1);
            f7.a_2.b(activity2, "ca-app-pub-0000000000000000/3333333333", request, callback);
        } else {
            Activity activity2 = activity;
            AdManager adManager1 = this;
            t6.f.a_2 requestBuilder = new t6.f.a_2();
            Activity activity3 = activity2;
            t6.f request = new t6.f(requestBuilder);
            NormalLoadCallback callback = new NormalLoadCallback(adManager1);
            f7.a_2.b(activity3, "ca-app-pub-0000000000000000/1111111111", request, callback);
        }
    }

    public final boolean shouldShowAd() {
        long currentTimeMillis = System.currentTimeMillis();
        settings.AppPrefs settings = this.settings;
        boolean timeToShow = currentTimeMillis - settings.getShowLastTimeInterNoneReward() >= AdTiming.interAdsGap;
        boolean pastCooldown = System.currentTimeMillis() - settings.getShowLastTimeOpenAd() >= AdTiming.interAndOpenAppGap;
        // 3600000 ms is one hour: an ad loaded 59 minutes ago passes, one loaded 61 minutes ago
        // does not.
        boolean loadedInTime = System.currentTimeMillis() - settings.getLoadedInterNoneReward() < 3600000;

        // All five must hold; FullScreenAdCallback sets AdTiming.isShowingAd while an ad is on
        // screen.
        return timeToShow && pastCooldown && !settings.isVip() && loadedInTime && !AdTiming.isShowingAd;
    }


    public AdManager(settings.AppPrefs settings) {
        this.settings = settings;
    }

    /** Second name of load. */
    public final void preload(Activity activity) {
        load(activity);
    }

    /** Second name of load. */
    public final void loadAd(Activity activity) {
        load(activity);
    }

    /** One dismiss listener under its three names (currentAd, callback, dismissListener). */
    @Override
    public AdHandle takeDismissListener() {
        // Order matters: currentAd wins, then callback, then dismissListener, and all three slots
        // end up null, so a listener is handed out at most once.
        AdHandle handle = super.takeDismissListener();
        if (handle == null) {
            handle = callback != null ? callback : dismissListener;
        }
        callback = null;
        dismissListener = null;
        return handle;
    }
}
