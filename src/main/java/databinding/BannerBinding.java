package databinding;

import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The banner slot as BannerHelper sees it: a root and the shimmer that holds the ad view.
 * LayoutAdBannerBinding is the binding.
 */
public interface BannerBinding extends ViewBinding {
    ShimmerFrameLayout getShimmerLayout();
}
