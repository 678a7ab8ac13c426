/*
 * Callback that receives the product ids found by a purchase lookup.
 */
package billing;

import java.util.ArrayList;

public interface PurchasesCallback {
    void onPurchasesResult(ArrayList list);
}
