/*
 * Receives the product details list that queryProductDetails requests from the client.
 */
package billing;

import java.util.List;

public interface ProductDetailsCallback {
    void onProductDetailsResult(List<com.android.billingclient.api.d_2> list);
}
