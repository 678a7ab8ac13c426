/*
 * Starts a rewarded ad load for the host activity and picks the path from a stored preference.
 * With monetization enabled it runs a waterfall: high floor, then medium floor through the local
 * MediumFloorLoader, then all prices through AllPricesLoader. Each step starts only from the
 * previous step's failure callback. Otherwise it loads the all-prices unit once. Any successful
 * load shows the ad at once, and the loading flag blocks new requests until showAd or the final
 * failure callback clears it.
 */
package app.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import ads.ConsentManager;
import adsdk.RequestOptions;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import preview.events.AdEventListener;
import rewarded.RewardedContent;
import kotlin.Unit;

public final class MonetizationAdLoader extends ActivityAdLoader {
    public final Activity hostActivity;

    public MonetizationAdLoader(Activity hostActivity) {
        super(hostActivity);
        this.hostActivity = hostActivity;
    }

    @Override
    public final void loadAd() {
        Context context = hostActivity;
        Intrinsics.checkNotNullParameter(context, "context");
        // Consent initialization runs on every call, including calls ignored below because a load
        // is already in progress.
        ConsentManager.singletonHolder.initialize(context);
        // Guards against overlapping loads: a call made while loading is true does nothing
        // further.
        if (!this.loading) {
            this.loading = true;
            AdEventListener listener = this.listener;
            if (listener != null) {
                // The listener receives onAdOpened when the request starts, before any ad has
                // loaded.
                listener.onAdOpened();
            }
            SharedPreferences sharedPreferences = context.getSharedPreferences("shared_preferences_app", 0);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)");
            // A missing key reads as false, so monetization stays off until the preference is
            // written as true.
            boolean monetizationEnabled = sharedPreferences.getBoolean("monetization_key", false);
            Context context1 = hostActivity;
            RequestOptions.Builder builder;
            RequestOptions request;
            if (monetizationEnabled) {
                // Loads the high floor unit first, falling back to the medium floor and then to all prices.
                final class MediumFloorLoader extends Lambda<Unit> implements Function0<Unit> {
                    MediumFloorLoader() {
                        super(0);
                    }

                    @Override
                    public final Unit invoke() {
                        MonetizationAdLoader manager;
                        // The all-prices step and its loader are built only when this runs, which
                        // is only after the high floor fails. The manager is the enclosing
                        // MonetizationAdLoader instance.
                        AllPricesLoader allPricesLoader = new AllPricesLoader(manager = MonetizationAdLoader.this);
                        Context context = manager.hostActivity;
                        RequestOptions.Builder adBuilder = new RequestOptions.Builder();
                        RequestOptions adRequest = new RequestOptions(adBuilder);
                        MediumFloorLoadCallback callback = new MediumFloorLoadCallback(manager, allPricesLoader);
                        RewardedContent.load(context, "<AD_UNIT_ID_MEDIUM_FLOOR>", adRequest, callback);
                        return Unit.INSTANCE;
                    }
                }
                Function0<Unit> mediumFloorLoader = new MediumFloorLoader();
                builder = new RequestOptions.Builder();
                request = new RequestOptions(builder);
                HighFloorLoadCallback callback = new HighFloorLoadCallback(this, mediumFloorLoader);
                // The high-floor request carries the medium-floor step as its fallback, so one
                // loadAd call can issue up to three requests in sequence.
                RewardedContent.load(context1, "<AD_UNIT_ID_HIGH_FLOOR>", request, callback);
                return;
            } else {
                builder = new RequestOptions.Builder();
                request = new RequestOptions(builder);
                // Monetization is off: one request whose callback clears loading on failure and
                // shows the ad on success.
                RewardedContent.load(context1, "<AD_UNIT_ID_ALL_PRICES>", request, new AllPricesLoadCallback(this));
            }
        }
    }
}
