package app.banner;

import databinding.BannerBinding;

/**
 * The banner slot an activity offers through BaseActivity.getBannerAd (LayoutAdBannerBinding).
 */
public interface BannerContainer extends BannerBinding {
}
