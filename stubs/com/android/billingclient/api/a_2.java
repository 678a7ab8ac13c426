// Stand-in for Play Billing's BillingClient: connected at once; lists each asked product with a price; owns nothing; a purchase flow ends USER_CANCELED.
// Tests alone may set owned (paid) or unreachable (every query answers BILLING_UNAVAILABLE).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class a_2 {
    /** The purchase the store holds; null answers unpaid. Package-private: only tests in this package set it. */
    static Purchase owned;
    /** The store can't be reached; package-private: only tests in this package set it. */
    static boolean unreachable;

    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int u = 2;
    public final String v = "stand-in";
    public final d3.q_2 x = new d3.q_2();
    public final Context y;
    public final d3.m_2 z = new d3.m_2();
    public d3.k_2 B;
    private final PurchasesUpdatedListener purchasesUpdatedListener;

    public a_2(Context context, PurchasesUpdatedListener purchasesUpdatedListener) {
        this.y = context;
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /** isReady */
    public boolean d() {
        return u == 2;
    }

    /** queryProductDetailsAsync */
    public void e(e_2 params, ProductDetailsResponseListener listener) {
        if (unreachable) {
            later(() -> listener.onProductDetailsResponse(f.c, Collections.emptyList()));
            return;
        }
        List<d_2> details = new ArrayList<>();
        for (Object o : params.a) {
            e_2.b_2 product = (e_2.b_2) o;
            details.add(new d_2(product.a, product.b));
        }
        later(() -> listener.onProductDetailsResponse(f.i, details));
    }

    /** queryPurchasesAsync */
    public void f(d3.g_2 params, PurchasesResponseListener listener) {
        if (unreachable) {
            later(() -> listener.onQueryPurchasesResponse(f.c, Collections.emptyList()));
            return;
        }
        Purchase purchase = owned;
        List<Purchase> purchases = purchase != null && purchase.productType.equals(params.a)
                ? Collections.singletonList(purchase) : Collections.emptyList();
        later(() -> listener.onQueryPurchasesResponse(f.i, purchases));
    }

    /** The user leaves the purchase screen (USER_CANCELED), unless the store already holds a purchase. */
    public c_2 launchBillingFlow(Activity activity, BillingFlowParams params) {
        Purchase purchase = owned;
        later(() -> {
            if (purchase != null) {
                purchasesUpdatedListener.onPurchasesUpdated(f.i, Collections.singletonList(purchase));
            } else {
                purchasesUpdatedListener.onPurchasesUpdated(new c_2(1, "User canceled."), null);
            }
        });
        return f.i;
    }

    private static void later(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
