/*
 * Reacts to the three events of a shown ad for its owner AdLoader, which must be an AdManager for
 * b and c. Both a and b clear AdTiming.isShowingAd and call onAdClosed on the taken dismiss
 * listener. Both b and c drop interstitialAd and call load, so the next ad is fetched. c also sets
 * isShowingAd and records the show time that shouldShowAd compares with the gap.
 */
package app.ads;

import android.app.Activity;

import ads.AdTiming;

import androidx.datastore.preferences.protobuf.q_2;

public final class FullScreenAdCallback extends q_2 {
    public final AdLoader owner;
    public final Activity activity;

    @Override
    public final void a() {
        AdTiming.isShowingAd = false;
        AdLoader adManager1 = this.owner;
        AdHandle adHandle = adManager1.takeDismissListener();
        if (adHandle != null) {
            adHandle.onAdClosed();
        }

        adManager1.currentAd = null;

    }
    @Override
    public final void b(t6.b_2 p0) {
        AdTiming.isShowingAd = false;

        AdLoader adManager1 = this.owner;
        AdHandle adHandle = adManager1.takeDismissListener();
        if (adHandle != null) {
            adHandle.onAdClosed();
        }

        adManager1.currentAd = null;

        AdManager adManager = (AdManager) adManager1;

        adManager.interstitialAd = null;

        // interstitialAd must be null first, or load's guard returns without requesting.
        adManager1.load(activity);

    }

    @Override
    public final void c() {
        AdTiming.isShowingAd = true;
        AdLoader adManager1 = this.owner;
        ((AdManager) adManager1).settings.setShowLastTimeInterNoneReward(System.currentTimeMillis());
        AdManager adManager = (AdManager) adManager1;
        adManager.interstitialAd = null;
        adManager1.load(activity);
    }



    public FullScreenAdCallback(AdLoader owner, Activity activity) {
        super();
        this.owner = owner;
        this.activity = activity;
    }
}
