package billing;

import java.util.ArrayList;

/**
 * Last step of the purchase query: adds the subscriptions to the in-app ids and tells the
 * repository's listeners what is owned.
 */
public final class SubsQueryCallback implements PurchasesCallback {
    public final BillingRepository repository;
    public final ArrayList<String> productIds;

    public SubsQueryCallback(BillingRepository repository, ArrayList<String> productIds) {
        this.repository = repository;
        this.productIds = productIds;
    }

    @Override
    public void onPurchasesResult(ArrayList purchasedIds) {
        productIds.addAll(purchasedIds);
        // Purchases known; 1 again while a new query runs.
        repository.queryState = 2;
        for (TopicsResponse listener : new ArrayList<>(repository.listeners)) {
            listener.onPurchasesLoaded(productIds);
        }
    }
}
