/*
 * PurchaseEvent subtype for a successful purchase, exposed as one shared INSTANCE.
 */
package app.billing;

public final class PurchaseSuccess extends PurchaseEvent {
  public static final PurchaseSuccess INSTANCE = new PurchaseSuccess();
}
