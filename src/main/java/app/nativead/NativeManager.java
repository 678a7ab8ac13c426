package app.nativead;

/**
 * The native-ad queue as the lists see it (NativeAdLoader); nativead.NativeManager and
 * ads.NativeAdManager are its other names.
 */
public interface NativeManager {
    /** Removes and returns the oldest loaded ad, or null. */
    j7.b_2 pollNativeAd();

    /** True while no loaded ad is waiting. */
    boolean isEmpty();

    default j7.b_2 getNativeAd() {
        return pollNativeAd();
    }

    /** No ad to put in a list. */
    default boolean isDisabled() {
        return isEmpty();
    }

    default boolean isAdsDisabled() {
        return isEmpty();
    }
}
