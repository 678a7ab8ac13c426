package com.android.billingclient.api;

/** Test side of the Play Billing stand-in: sets what the store holds or that it can't be reached. */
public final class BillingStore {
    public static void own(String productId, String productType) {
        a_2.owned = new Purchase(productId, productType);
    }

    public static void setUnreachable(boolean unreachable) {
        a_2.unreachable = unreachable;
    }

    public static void reset() {
        a_2.owned = null;
        a_2.unreachable = false;
    }
}
