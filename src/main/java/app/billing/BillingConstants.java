/*
 * Holds billing product-id lists: productIds with the single id "one_week_non_consume", and one
 * empty list. Every other field refers to one of these two list objects.
 */
package app.billing;

import com.google.android.gms.internal.measurement.c1_2;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Billing product constants. */
public final class BillingConstants {
  public static final List<String> productIds = c1_2.e("one_week_non_consume");
  public static final List<String> inAppType = CollectionsKt.emptyList();
  /**
   * Same object as inAppType, so PRIMARY_PRODUCTS and SECONDARY_PRODUCTS are both this one empty
   * list.
   */
  public static final List<String> subsType = inAppType;

  /** Subscriptions. */
  public static final List<String> PRIMARY_PRODUCTS = subsType;
  /** Consumable in-app products. */
  public static final List<String> SECONDARY_PRODUCTS = inAppType;
  /** One-time (non-consumable) in-app products. */
  public static final List<String> TERTIARY_PRODUCTS = productIds;

  /**
   * Primary and secondary ids resolve to the empty list; extraProductIds holds the single id.
   */
  public static final List<String> primaryProductIds = PRIMARY_PRODUCTS;
  public static final List<String> secondaryProductIds = SECONDARY_PRODUCTS;
  public static final List<String> extraProductIds = TERTIARY_PRODUCTS;
}
