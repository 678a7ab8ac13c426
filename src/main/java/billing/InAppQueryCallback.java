/*
 * Receives the "inapp" purchase ids, adds them to a shared list and then asks for "subs"
 * purchases, handing the same list to SubsQueryCallback so it ends up with the ids of both types.
 */
package billing;

import java.util.ArrayList;

public final class InAppQueryCallback implements PurchasesCallback {
    public final ArrayList<String> productIds;
    public final BillingRepository repository;

    public InAppQueryCallback(BillingRepository billingRepository, ArrayList ids) {
        productIds = ids;
        repository = billingRepository;
    }

    @Override
    public final void onPurchasesResult(ArrayList purchasedIds) {
        productIds.addAll(purchasedIds);
        BillingRepository billingRepository = repository;
        com.android.billingclient.api.a_2 billingClient = billingRepository.billingClient;
        if (billingClient == null) {
            bg.k_2.h("billingClient");
            // Reached only when billingClient is null, which ends the chain by throwing before any
            // "subs" query.
            throw null;
        }
        BillingRepository.queryPurchasesAsync(billingRepository, billingClient, "subs", new SubsQueryCallback(billingRepository, productIds));
    }
}
