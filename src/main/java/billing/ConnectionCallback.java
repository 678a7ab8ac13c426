package billing;

import com.android.billingclient.api.c_2;

import java.util.ArrayList;

/**
 * Hears the end of the billing client's setup (a(result)) and keeps its response code. A screen
 * that asked while the client was connecting gets the products now, or its empty list.
 */
public final class ConnectionCallback {
    public final BillingRepository repository;

    public ConnectionCallback(BillingRepository repository) {
        this.repository = repository;
    }

    public void a(c_2 result) {
        BillingRepository repository = this.repository;
        repository.setupState = result.getResponseCode();
        if (repository.listeners.isEmpty()) {
            return;
        }
        if (result.getResponseCode() == 0) {
            repository.queryProducts();
        } else {
            repository.notifyProducts(new ArrayList<>());
        }
    }
}
