/*
 * Wraps the banner ad frame and its ShimmerFrameLayout for code that works through
 * BannerContainer, which this class implements instead of ViewBinding. bind finds the shimmer
 * inside a view that is already inflated, and the two getters return what bind stored.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import app.banner.BannerContainer;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.videotoaudio.videotomp3.R;

/**
 * Binding of layout_ad_banner (included as layoutAd / layoutAdBanner).
 */
public class LayoutAdBannerBinding implements BannerContainer {
    public final FrameLayout rootView;
    public final ShimmerFrameLayout shimmerLayout;

    public LayoutAdBannerBinding(FrameLayout rootView, ShimmerFrameLayout shimmerLayout) {
        this.rootView = rootView;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @Override
    public ShimmerFrameLayout getShimmerLayout() {
        return shimmerLayout;
    }

    /**
     * The shimmer lookup is checked and throws NullPointerException naming the absent id. The view
     * itself is only cast, so a root of another type throws ClassCastException.
     */
    public static LayoutAdBannerBinding bind(View view) {
        ShimmerFrameLayout shimmerLayout = view.findViewById(R.id.shimmerLayout);
        if (shimmerLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.shimmerLayout));
        }
        return new LayoutAdBannerBinding((FrameLayout) view, shimmerLayout);
    }
}
