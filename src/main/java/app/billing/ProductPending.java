/*
 * PurchaseEvent subtype with no members and no shared instance, marking a pending product.
 */
package app.billing;

public final class ProductPending extends PurchaseEvent {}
