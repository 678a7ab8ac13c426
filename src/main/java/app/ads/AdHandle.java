package app.ads;

/**
 * The interstitial's dismiss listener: runs once the ad is closed (or could not show). AdCallback
 * and ads.AdDismissListener are its other names.
 */
public interface AdHandle {
    void onAdClosed();
}
