// Stand-in for AdMob's internal AdLoader builder: holds the native-ad listener, the ad listener and the options.
package a7;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.l40;
import com.google.android.gms.internal.ads.tt;

public final class g0_2 {
    public l40 nativeAdListener;
    public x3_2 adListener;
    public tt options;

    /** forNativeAd */
    public void i2(l40 listener) throws RemoteException {
        this.nativeAdListener = listener;
    }

    /** withAdListener */
    public void z2(x3_2 listener) throws RemoteException {
        this.adListener = listener;
    }

    /** withNativeAdOptions */
    public void I0(tt options) throws RemoteException {
        this.options = options;
    }
}
