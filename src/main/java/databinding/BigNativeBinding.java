/*
 * Holds the views of a big native ad template: a NativeAdView root, text views, an icon, a media
 * view, card containers, a loading layout and a shimmer. It has only a constructor and getRoot, so
 * the builder finds and passes each view. The fields are final, but the views they point to stay
 * mutable.
 */
package databinding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Binding of template_big_native_ad (built by BigNativeTemplate); its root is the ad view.
 */
public final class BigNativeBinding implements ViewBinding {
    public final NativeAdView rootView;
    public final TextView body;
    public final TextView callToAction;
    public final TextView headline;
    public final CardView cvAd;
    public final AppCompatImageView iconView;
    public final CardView layoutButtonAd;
    public final ConstraintLayout loadingLayout;
    public final MediaView mediaView;
    public final NativeAdView nativeAdView;
    public final ShimmerFrameLayout shimmerFrameLayout;

    /**
     * Stores each argument unchanged. rootView and nativeAdView are separate parameters of the
     * same type, as are cvAd and layoutButtonAd. The caller therefore decides whether they are the
     * same view and must keep this order.
     */
    public BigNativeBinding(NativeAdView rootView, TextView body, TextView callToAction, TextView headline,
                            CardView cvAd, AppCompatImageView iconView, CardView layoutButtonAd,
                            ConstraintLayout loadingLayout, MediaView mediaView, NativeAdView nativeAdView,
                            ShimmerFrameLayout shimmerFrameLayout) {
        this.rootView = rootView;
        this.body = body;
        this.callToAction = callToAction;
        this.headline = headline;
        this.cvAd = cvAd;
        this.iconView = iconView;
        this.layoutButtonAd = layoutButtonAd;
        this.loadingLayout = loadingLayout;
        this.mediaView = mediaView;
        this.nativeAdView = nativeAdView;
        this.shimmerFrameLayout = shimmerFrameLayout;
    }

    @Override
    public NativeAdView getRoot() {
        return rootView;
    }
}
