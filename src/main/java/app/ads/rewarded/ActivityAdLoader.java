/*
 * Holds the shared state of a rewarded-ad loader bound to one Activity: subclasses fill rewardedAd
 * through loadAd and its callbacks, and showAd presents it.
 */
package app.ads.rewarded;

import android.app.Activity;

import preview.events.AdEventListener;
import reward.RewardEarnedHandler;
import rewarded.RewardedContent;

public abstract class ActivityAdLoader {
    public final Activity activity;
    public RewardedContent rewardedAd;
    public AdEventListener listener;
    public boolean showPending;
    public boolean loading;

    public ActivityAdLoader(Activity activity) {
        this.activity = activity;
    }

    public abstract void loadAd();

    public final void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    /**
     * loading is cleared even when no ad is held. The field is read once into a local, so the null
     * check and the present call use the same reference.
     */
    public final void showAd() {
        loading = false;
        final RewardedContent rewardedAd = this.rewardedAd;
        if (rewardedAd != null) {
            RewardEarnedHandler rewardHandler = new RewardEarnedHandler(this);
            rewardedAd.present(activity, rewardHandler);
        }

    }
}
