package aditem;

/** Second name of ads.NativeAdItem (MainAudioViewModel's ad slots). */
public class NativeAdItem extends ads.NativeAdItem {
}
