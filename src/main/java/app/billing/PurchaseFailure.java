/*
 * PurchaseEvent subtype for a failed purchase, exposed as one shared INSTANCE.
 */
package app.billing;

public final class PurchaseFailure extends PurchaseEvent {
  public static final PurchaseFailure INSTANCE = new PurchaseFailure();
}
