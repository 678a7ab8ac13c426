// Stand-in for AdMob's NativeAd: a body, call to action, headline, icon and media; c_2 is the loaded listener.
package j7;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.internal.ads.k40;

public abstract class b_2 extends app.ads.NativeAd {
    /** body */
    public abstract String a();

    /** call to action */
    public abstract String b();

    /** headline */
    public abstract String c();

    /** icon */
    public abstract Image d();

    /** media content */
    public abstract MediaContent e();

    public abstract static class Image {
        public Drawable b;
    }

    /** OnNativeAdLoadedListener */
    public interface c_2 {
        void b(k40 nativeAd);
    }
}
