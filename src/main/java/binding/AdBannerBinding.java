/*
 * Gives a bound banner layout this subclass's type. bind lets LayoutAdBannerBinding bind the view,
 * then copies its rootView and shimmerLayout into a new instance.
 */
package binding;

import android.view.View;

/**
 * Second name of LayoutAdBannerBinding.
 */
public final class AdBannerBinding extends databinding.LayoutAdBannerBinding {
    private AdBannerBinding(databinding.LayoutAdBannerBinding binding) {
        super(binding.rootView, binding.shimmerLayout);
    }

    public static AdBannerBinding bind(View view) {
        return new AdBannerBinding(databinding.LayoutAdBannerBinding.bind(view));
    }
}
