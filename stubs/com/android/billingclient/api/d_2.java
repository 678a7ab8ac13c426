// Stand-in for Play Billing's ProductDetails: d type, i subscription offers, a() one-time offer; every product costs $1.99.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class d_2 extends ProductDetails {
    /**
     * Every product gets this fixed price, unlike Play Billing, which takes prices from the store
     * listing.
     */
    static final String PRICE = "$1.99";
    static final long PRICE_MICROS = 1_990_000L;

    private final String productId;
    /** product type: "inapp" or "subs" */
    public final String d;
    /** subscription offers (d_3), null for a one-time product */
    public final ArrayList i;
    private final a_2 oneTimeOffer;

    d_2(String productId, String type) {
        this.productId = productId;
        this.d = type;
        if ("subs".equals(type)) {
            b_2 phase = new b_2(PRICE, PRICE_MICROS);
            // Each subscription gets exactly one offer with one pricing phase, and its token is
            // the id plus ":offer".
            i = new ArrayList<>(Collections.singletonList(new d_3(productId + ":offer", new c_2(phase))));
            oneTimeOffer = null;
        } else {
            i = null;
            oneTimeOffer = new a_2(PRICE, PRICE_MICROS);
        }
    }

    /** getOneTimePurchaseOfferDetails */
    public a_2 a() {
        return oneTimeOffer;
    }

    @Override
    public String getProductId() {
        return productId;
    }

    @Override
    public String getProductType() {
        return d;
    }

    @Override
    public String getTitle() {
        // The title here is the product id, whereas Play Billing returns the store listing's
        // title.
        return productId;
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return i;
    }

    @Override
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimeOffer;
    }

    @Override
    public String toString() {
        return "ProductDetails(" + productId + ", " + d + ")";
    }

    /** one-time offer: a formatted price */
    public static final class a_2 extends OneTimePurchaseOfferDetails {
        public final String a;
        private final long micros;

        a_2(String formattedPrice, long micros) {
            this.a = formattedPrice;
            this.micros = micros;
        }

        @Override
        public long getPriceAmountMicros() {
            return micros;
        }
    }

    /** pricing phase: a formatted price, b price in micros */
    public static final class b_2 extends PricingPhase {
        public final String a;
        public final long b;

        b_2(String formattedPrice, long micros) {
            this.a = formattedPrice;
            this.b = micros;
        }

        @Override
        public long getPriceAmountMicros() {
            return b;
        }
    }

    /** pricing phases: a list of b_2 */
    public static final class c_2 extends PricingPhases {
        public final ArrayList a;

        c_2(b_2 phase) {
            this.a = new ArrayList<>(Collections.singletonList(phase));
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<PricingPhase> getPricingPhaseList() {
            return a;
        }
    }

    /** subscription offer: b its pricing phases */
    public static final class d_3 extends SubscriptionOfferDetails {
        public final c_2 b;

        d_3(String offerToken, c_2 phases) {
            this.a = offerToken;
            this.b = phases;
        }

        @Override
        public PricingPhases getPricingPhases() {
            return b;
        }
    }
}
