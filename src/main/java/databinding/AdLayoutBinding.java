/*
 * Wraps LayoutAdBannerBinding.bind: the temporary binding's root and shimmer layout are passed to
 * the super constructor of this subtype.
 */
package databinding;

import android.view.View;

/**
 * Second name of LayoutAdBannerBinding.
 */
public final class AdLayoutBinding extends databinding.LayoutAdBannerBinding {
    private AdLayoutBinding(databinding.LayoutAdBannerBinding binding) {
        super(binding.rootView, binding.shimmerLayout);
    }

    public static AdLayoutBinding bind(View view) {
        return new AdLayoutBinding(databinding.LayoutAdBannerBinding.bind(view));
    }
}
