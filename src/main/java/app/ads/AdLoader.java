package app.ads;

import android.app.Activity;

/**
 * currentAd and isLoading are shared state that the ad callbacks set and clear.
 */
public abstract class AdLoader {

    public AdHandle currentAd;

    public boolean isLoading;

    public abstract void load(Activity activity);
}
