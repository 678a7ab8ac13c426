// Stand-in for Play Billing's Purchase: one purchased product.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class Purchase {
    private final String productId;
    final String productType;

    Purchase(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    /** 1: purchased. */
    public int getPurchaseState() {
        // Always purchased, unlike Play Billing, which reads the state from the purchase data.
        return 1;
    }

    public boolean isAcknowledged() {
        return true;
    }
}
