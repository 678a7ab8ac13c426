/*
 * Bridges BillingRepository to LiveData. The constructor subscribes to the repository and starts a
 * product and purchase query. The TopicsResponse callbacks then publish products, owned IDs and
 * purchase events, and they write the VIP flag to shared preferences. onCleared unsubscribes, so
 * the repository no longer calls into this instance once it is cleared.
 */
package com.torvozo.videotoaudio.audioeditor.ui.setting.billing;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;
import java.util.List;

import app.billing.BillingConstants;
import app.billing.PurchaseEvent;
import app.billing.PurchaseSuccess;
import billing.BillingRepository;
import billing.ProductInfo;
import billing.QueryPurchasesCoroutine;
import billing.TopicsResponse;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import settings.SharedPrefsStore;

/**
 * The VIP screen's view of the billing: the products with their prices, the products owned and
 * what a purchase came to. The VIP state (is_vip) follows what the store answers.
 */
public final class BillingViewModel extends AndroidViewModel implements TopicsResponse {
    public final BillingRepository repository;
    public final MutableLiveData<List<ProductInfo>> productInfoList = new MutableLiveData<>();
    public final MutableLiveData<PurchaseEvent> purchaseEvent = new MutableLiveData<>();
    public final MutableLiveData<List<String>> purchaseList = new MutableLiveData<>();

    public BillingViewModel(Application application, BillingRepository repository, SavedStateHandle savedStateHandle) {
        super(application);
        this.repository = repository;
        // Registering before queryProducts runs makes sure the callbacks that this query triggers
        // reach this instance.
        repository.listeners.add(this);
        queryProducts();
    }

    /** Asks the store for the products and for what is owned (the first load and try again). */
    public final void queryProducts() {
        repository.queryProducts();
        // The purchase query runs in viewModelScope, so it is cancelled when the ViewModel is
        // cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new QueryPurchasesCoroutine(repository, null));
    }

    public final void buy(Activity activity) {
        repository.launchPurchase(activity);
    }

    @Override
    public void onProductsLoaded(List<ProductInfo> products) {
        productInfoList.setValue(products);
    }

    @Override
    public void onPurchasesLoaded(List<String> productIds) {
        ArrayList<String> vipIds = new ArrayList<>(BillingConstants.primaryProductIds);
        vipIds.addAll(BillingConstants.secondaryProductIds);
        vipIds.addAll(BillingConstants.extraProductIds);
        // VIP is true if any owned ID appears in the merged primary, secondary and extra lists. An
        // empty list leaves it false, which clears a stored VIP flag. Example: owned IDs [a, b],
        // where only b is a secondary product, gives true.
        boolean vip = false;
        for (String id : productIds) {
            vip |= vipIds.contains(id);
        }
        setVip(vip);
        // Published as a fresh copy. Here and in the other callbacks, LiveData requires setValue
        // to run on the main thread.
        purchaseList.setValue(new ArrayList<>(productIds));
        if (vip) {
            purchaseEvent.setValue(PurchaseSuccess.INSTANCE);
        }
    }

    @Override
    public void onPurchaseEvent(PurchaseEvent event) {
        // Only a success sets VIP; any other event passes through without changing the stored
        // flag.
        if (event == PurchaseSuccess.INSTANCE) {
            setVip(true);
        }
        purchaseEvent.setValue(event);
    }

    private void setVip(boolean vip) {
        new SharedPrefsStore(getApplication()).edit().putBoolean("is_vip", vip).apply();
    }

    @Override
    protected void onCleared() {
        repository.listeners.remove(this);
    }
}
