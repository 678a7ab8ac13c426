package ads;

/** Second name of app.nativead.NativeManager. */
public interface NativeAdManager extends app.nativead.NativeManager {
}
