package banner;

import app.banner.BannerContainer;

/**
 * A screen that shows a banner ad in the container it returns.
 */
public interface BannerAdHost {
    BannerContainer getBannerAd();
}
