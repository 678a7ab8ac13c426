package app.billing;

/**
 * What a purchase came to: ProductPending, PurchaseSuccess or PurchaseFailure.
 */
public abstract class PurchaseEvent {
}
