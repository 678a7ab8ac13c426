package billing;

import java.util.List;

import app.billing.PurchaseEvent;

/**
 * A listener of BillingRepository (its listeners): the products it lists, the products owned and
 * what a purchase came to.
 */
public interface TopicsResponse {
    void onProductsLoaded(List<ProductInfo> products);

    void onPurchasesLoaded(List<String> productIds);

    void onPurchaseEvent(PurchaseEvent event);
}
