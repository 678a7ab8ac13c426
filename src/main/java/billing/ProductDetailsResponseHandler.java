/*
 * Adapts the billing library's product-details listener to ProductDetailsCallback. Failures are
 * logged, and every response calls the callback exactly once.
 */
package billing;

import android.util.Log;

import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.d_2;

import java.util.Collections;
import java.util.List;

/**
 * Hands the store's product details to the callback; a failed query hands on an empty list.
 */
public final class ProductDetailsResponseHandler implements ProductDetailsResponseListener {
    public final ProductDetailsCallback callback;

    public ProductDetailsResponseHandler(ProductDetailsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onProductDetailsResponse(c_2 result, List<d_2> productDetails) {
        // Any response code other than 0, or a null list even with code 0, counts as failure. The
        // callback then gets Collections.emptyList(), which is immutable and must not be added to.
        if (result.getResponseCode() != 0 || productDetails == null) {
            Log.w("BillingRepository", "queryProductDetails: " + result);
            callback.onProductDetailsResult(Collections.emptyList());
            return;
        }
        callback.onProductDetailsResult(productDetails);
    }
}
