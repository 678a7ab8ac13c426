/*
 * Turns a purchases query response into a list of product ids from purchases in state 1 and passes
 * it to PurchasesCallback. On an error code, the response is only logged.
 */
package billing;

import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the ids of the purchased products (purchase state 1) to the callback. A failed query ends
 * the chain, so what is stored stays as it was.
 */
public final class PurchasesResponseHandler implements PurchasesResponseListener {
    public final BillingRepository repository;
    public final com.android.billingclient.api.a_2 billingClient;
    public final PurchasesCallback callback;

    public PurchasesResponseHandler(BillingRepository repository, com.android.billingclient.api.a_2 billingClient,
                                    PurchasesCallback callback) {
        this.repository = repository;
        this.billingClient = billingClient;
        this.callback = callback;
    }

    @Override
    public void onQueryPurchasesResponse(c_2 result, List<Purchase> purchases) {
        if (result.getResponseCode() != 0) {
            Log.w("BillingRepository", "queryPurchases: " + result);
            return;
        }
        ArrayList<String> ids = new ArrayList<>();
        // A null list with code 0 still delivers an empty id list. Example: purchases in states 1,
        // 2 and 1 with products [a], [b] and [c, d] give [a, c, d].
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == 1) {
                    // A purchase can cover several products, and all of them are added. Ids
                    // repeated across purchases are kept as duplicates.
                    ids.addAll(purchase.getProducts());
                }
            }
        }
        callback.onPurchasesResult(ids);
    }
}
