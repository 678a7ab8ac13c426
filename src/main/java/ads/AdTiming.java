package ads;

/**
 * Gaps between full-screen ads, in milliseconds, from remote config (inter_ads_gap,
 * inter_and_open_app_gap), and whether a full-screen ad is showing now.
 */
public final class AdTiming {
    /** Least time between two ads of one kind (two interstitials, two app-open ads). */
    public static long interAdsGap;

    /** Least time between an interstitial and an app-open ad, either way round. */
    public static long interAndOpenAppGap;

    public static boolean isShowingAd;

    private AdTiming() {
    }
}
