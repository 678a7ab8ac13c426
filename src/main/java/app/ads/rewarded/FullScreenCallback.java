/*
 * Follows the presentation of a loaded rewarded ad: it sets or clears the shared
 * AdTiming.isShowingAd flag and notifies the loader's listener.
 */
package app.ads.rewarded;

import androidx.datastore.preferences.protobuf.q_2;

import ads.AdTiming;
import adsdk.ShowError;

public final class FullScreenCallback extends q_2 {
    public final ActivityAdLoader adLoader;

    public FullScreenCallback(MonetizationAdLoader manager) {
        this.adLoader = manager;
    }

    @Override
    public final void a() {
        AdTiming.isShowingAd = false;
        if (adLoader.listener != null) {
            adLoader.listener.setMuted(adLoader.showPending);
        }
        adLoader.showPending = false;
        adLoader.rewardedAd = null;
    }

    @Override
    public final void b(ShowError adError) {
        AdTiming.isShowingAd = false;
    }

    @Override
    public final void c() {
        AdTiming.isShowingAd = true;
        if (adLoader.listener != null) {
            adLoader.listener.onAdClicked();
        }

    }
}
