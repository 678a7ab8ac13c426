/*
 * Adds no fields or behavior. The constructor forwards all ten views, in the same order, to
 * BigNativeNoMediaBinding, so an instance is that binding with the same fields. rootView and
 * nativeAdView are both NativeAdViews, so callers must keep each in its place.
 */
package databinding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;

/** Second name of BigNativeNoMediaBinding (template_small_native_ad_no_media). */
public final class SmallNativeNoMediaBinding extends BigNativeNoMediaBinding {
    public SmallNativeNoMediaBinding(NativeAdView rootView, TextView body, TextView callToAction, TextView headline,
                                     CardView cvAd, AppCompatImageView iconView, ConstraintLayout layoutAdLoading,
                                     CardView layoutButtonAd, NativeAdView nativeAdView,
                                     ShimmerFrameLayout shimmerFrameLayout) {
        super(rootView, body, callToAction, headline, cvAd, iconView, layoutAdLoading, layoutButtonAd, nativeAdView,
                shimmerFrameLayout);
    }
}
