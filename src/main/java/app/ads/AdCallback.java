package app.ads;

/**
 * The interstitial's dismiss listener under the name executeWithAd uses (AdManager.callback).
 */
public interface AdCallback extends AdHandle {
    void onDismiss();

    @Override
    default void onAdClosed() {
        onDismiss();
    }
}
