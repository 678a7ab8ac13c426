/*
 * Turns a billing purchase-update callback into one PurchaseEvent and passes it to
 * BillingRepository.notifyPurchaseEvent.
 */
package purchases;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.c_2;

import java.util.List;

import app.billing.ProductPending;
import app.billing.PurchaseEvent;
import app.billing.PurchaseFailure;
import app.billing.PurchaseSuccess;
import billing.BillingRepository;

/**
 * The end of a purchase flow: purchased (state 1) is a success, pending (state 2) waits for the
 * payment, anything else (cancelled, an error) is a failure.
 */
public final class PurchaseUpdatesHandler implements PurchasesUpdatedListener {
    public final BillingRepository repository;

    public PurchaseUpdatesHandler(BillingRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onPurchasesUpdated(c_2 result, List<Purchase> purchases) {
        // Failure is the default, so a non-zero response code, a null list or an empty list all
        // end as a failure.
        PurchaseEvent event = PurchaseFailure.INSTANCE;
        if (result.getResponseCode() == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                // A purchased item wins outright: with states [2, 1] the loop ends on Success,
                // even though pending came first.
                if (purchase.getPurchaseState() == 1) {
                    event = PurchaseSuccess.INSTANCE;
                    break;
                }
                if (purchase.getPurchaseState() == 2) {
                    // Pending replaces the event only while no purchased item has been met, so
                    // states [2, 0] end as ProductPending.
                    event = new ProductPending();
                }
            }
        }
        repository.notifyPurchaseEvent(event);
    }
}
