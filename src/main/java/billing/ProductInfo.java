/*
 * Wraps one product details object for the listeners and picks the offer token to show for it.
 * Equality and hash code both come from the wrapped details, so two wrappers of equal details
 * count as the same product.
 */
package billing;

import java.util.ArrayList;
import java.util.Iterator;

import qf.l_2;

public final class ProductInfo {
    public final com.android.billingclient.api.d_2 productDetails;

    public final String getOfferToken() {
        com.android.billingclient.api.d_2 product = productDetails;
        String token = null;
        // Subscriptions, those whose d equals "subs", take their token from a pricing phase; every
        // other product takes it from the single offer returned by a().
        if (bg.k_2.a(product.d, "subs")) {
            ArrayList offers = product.i;
            if (offers != null) {
                com.android.billingclient.api.d_2.d_3 firstElement = (com.android.billingclient.api.d_2.d_3) l_2.j(offers);
                if (firstElement != null) {
                    com.android.billingclient.api.d_2.c_2 phases = firstElement.b;
                    if (phases != null) {
                        ArrayList arrayList = phases.a;
                        if (arrayList != null) {
                            Iterator iterator = arrayList.iterator();
                            Object obj2;
                            // Finds the first phase in the chosen offer whose b is above 0; for
                            // phases with b values [0, 499] the second phase's a is used, and if
                            // no phase qualifies the token stays null.
                            do {
                                if (!iterator.hasNext()) {
                                    obj2 = null;
                                    break;
                                } else {
                                    obj2 = iterator.next();
                                }
                            } while (((com.android.billingclient.api.d_2.b_2) obj2).b <= 0);
                            com.android.billingclient.api.d_2.b_2 phase = (com.android.billingclient.api.d_2.b_2) obj2;
                            if (phase != null) {
                                token = phase.a;
                            }
                        }
                    }
                }
            }
        } else {
            com.android.billingclient.api.d_2.a_2 offer = product.a();
            if (offer != null) {
                token = offer.a;
            }
        }
        // String.valueOf turns a missing token into the text "null", so this method never returns
        // null and callers must treat "null" as no token.
        return String.valueOf(token);
    }

    public ProductInfo(com.android.billingclient.api.d_2 productDetails) {
        bg.k_2.e(productDetails, "productDetails");
        this.productDetails = productDetails;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductInfo)) {
            return false;
        }
        ProductInfo other2 = (ProductInfo) other;
        return bg.k_2.a(productDetails, other2.productDetails);
    }

    @Override
    public final int hashCode() {
        return productDetails.hashCode();
    }

    @Override
    public final String toString() {
        return "ProductInfo(productDetails=" + productDetails + ")";
    }
}
