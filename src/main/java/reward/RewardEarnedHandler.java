package reward;

import app.ads.rewarded.ActivityAdLoader;

/**
 * The rewarded ad's reward listener: the user earned the reward. The loader keeps it in
 * showPending and reports it when the ad is dismissed (FullScreenCallback).
 */
public final class RewardEarnedHandler {
    public final ActivityAdLoader adLoader;

    public RewardEarnedHandler(ActivityAdLoader adLoader) {
        this.adLoader = adLoader;
    }

    public void onUserEarnedReward(Object rewardItem) {
        adLoader.showPending = true;
    }
}
