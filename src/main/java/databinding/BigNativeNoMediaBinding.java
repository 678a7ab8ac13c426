/*
 * Holds the views of a native ad template without a media view: a NativeAdView root, three text
 * views, an icon, two cards, a loading layout and a shimmer. Unlike most bindings here it is not
 * final, so a subclass can reuse these fields and getRoot under another type name.
 */
package databinding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Binding of the native templates without media (template_big_native_ad_no_media and, as
 * SmallNativeNoMediaBinding, template_small_native_ad_no_media); its root is the ad view.
 */
public class BigNativeNoMediaBinding implements ViewBinding {
    public final NativeAdView rootView;
    public final TextView body;
    public final TextView callToAction;
    public final TextView headline;
    public final CardView cvAd;
    public final AppCompatImageView iconView;
    public final ConstraintLayout layoutAdLoading;
    public final CardView layoutButtonAd;
    public final NativeAdView nativeAdView;
    public final ShimmerFrameLayout shimmerFrameLayout;

    /**
     * Copies each argument into its field without checks. rootView and nativeAdView are distinct
     * parameters of the same type, as are the three TextViews, so argument order must match field
     * order.
     */
    public BigNativeNoMediaBinding(NativeAdView rootView, TextView body, TextView callToAction, TextView headline,
                                   CardView cvAd, AppCompatImageView iconView, ConstraintLayout layoutAdLoading,
                                   CardView layoutButtonAd, NativeAdView nativeAdView,
                                   ShimmerFrameLayout shimmerFrameLayout) {
        this.rootView = rootView;
        this.body = body;
        this.callToAction = callToAction;
        this.headline = headline;
        this.cvAd = cvAd;
        this.iconView = iconView;
        this.layoutAdLoading = layoutAdLoading;
        this.layoutButtonAd = layoutButtonAd;
        this.nativeAdView = nativeAdView;
        this.shimmerFrameLayout = shimmerFrameLayout;
    }

    @Override
    public NativeAdView getRoot() {
        return rootView;
    }
}
