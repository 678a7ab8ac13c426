// Stand-in for Play Billing's ProductDetails under its public name (as VipActivity reads it); d_2 holds the data.
package com.android.billingclient.api;

import java.util.List;

/**
 * Abstract here, unlike Play Billing's concrete final class, so d_2 supplies every value.
 */
public abstract class ProductDetails {
    public abstract String getProductId();

    public abstract String getProductType();

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract List<SubscriptionOfferDetails> getSubscriptionOfferDetails();

    public abstract OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails();

    public abstract static class SubscriptionOfferDetails {
        /** offer token */
        public String a;

        public abstract PricingPhases getPricingPhases();
    }

    public abstract static class PricingPhases {
        public abstract List<PricingPhase> getPricingPhaseList();
    }

    public abstract static class PricingPhase {
        public abstract long getPriceAmountMicros();
    }

    public abstract static class OneTimePurchaseOfferDetails {
        public abstract long getPriceAmountMicros();
    }
}
