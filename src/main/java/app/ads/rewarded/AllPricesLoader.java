/*
 * Last step of the floor waterfall. When invoked, it issues a rewarded load for the all-prices
 * unit on the manager's host activity with default RequestOptions, and results go to
 * AllPricesRewardedLoadCallback.
 */
package app.ads.rewarded;

import android.content.Context;

import adsdk.RequestOptions;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import rewarded.RewardedContent;
import kotlin.Unit;

public final class AllPricesLoader extends Lambda<Unit> implements Function0<Unit> {
    public final MonetizationAdLoader manager;

    public AllPricesLoader(MonetizationAdLoader manager) {
        super(0);
        this.manager = manager;
    }

    @Override
    public final Unit invoke() {
        Context context = manager.hostActivity;
        RequestOptions.Builder adBuilder = new RequestOptions.Builder();
        RequestOptions adRequest = new RequestOptions(adBuilder);
        AllPricesRewardedLoadCallback callback = new AllPricesRewardedLoadCallback(manager);
        RewardedContent.load(context, "<AD_UNIT_ID_REWARDED_ALL_PRICES>", adRequest, callback);
        return Unit.INSTANCE;
    }
}
