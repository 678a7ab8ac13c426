/*
 * bind runs LayoutAdBannerBinding.bind, with its checks, then copies that binding's root and
 * shimmer into a new instance. The private constructor makes bind the only way in.
 */
package databinding;

import android.view.View;

/**
 * Second name of LayoutAdBannerBinding.
 */
public final class LayoutAdBinding extends databinding.LayoutAdBannerBinding {
    private LayoutAdBinding(databinding.LayoutAdBannerBinding binding) {
        super(binding.rootView, binding.shimmerLayout);
    }

    public static LayoutAdBinding bind(View view) {
        return new LayoutAdBinding(databinding.LayoutAdBannerBinding.bind(view));
    }
}
