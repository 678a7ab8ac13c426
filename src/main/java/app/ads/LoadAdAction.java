/*
 * Zero-argument function that MediumFloorLoadCallback runs on failure. Each invoke builds a new
 * request and passes it, with the activity and an AllPricesLoadCallback for the same AdManager, to
 * f7.a_2.b, then returns Unit.
 */
package app.ads;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadAdAction extends Lambda implements Function0 {
    public final Activity activity;
    public final AdManager adManager;

    @Override
    public final Object invoke() {
        AdManager adManager1 = this.adManager;
        t6.f.a_2 requestBuilder = new t6.f.a_2();
        t6.f request = new t6.f(requestBuilder);
        AllPricesLoadCallback callback = new AllPricesLoadCallback(adManager1);
        f7.a_2.b(this.activity, "ca-app-pub-0000000000000000/1111111111", request, callback);
        return Unit.INSTANCE;
    }



    public LoadAdAction(AdManager adManager1, Activity activity) {
        // Arity 0 for the Kotlin Lambda base.
        super(0);
        this.adManager = adManager1;
        this.activity = activity;
    }
}
