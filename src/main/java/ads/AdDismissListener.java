package ads;

import app.ads.AdHandle;

/**
 * The interstitial's dismiss listener under the name the splash uses (AdManager.dismissListener).
 */
public interface AdDismissListener extends AdHandle {
    void onAdDismissed();

    @Override
    default void onAdClosed() {
        onAdDismissed();
    }
}
