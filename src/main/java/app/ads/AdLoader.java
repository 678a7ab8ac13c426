package app.ads;

import android.app.Activity;

/**
 * currentAd and isLoading are shared state that the ad callbacks set and clear.
 */
public abstract class AdLoader {

    public AdHandle currentAd;

    public boolean isLoading;

    public abstract void load(Activity activity);

    /** Hands out the dismiss listener once and clears it. */
    public AdHandle takeDismissListener() {
        AdHandle handle = currentAd;
        currentAd = null;
        return handle;
    }
}
