/*
 * Connects to the Play billing service, loads product details for three lists of product ids and
 * starts purchases, reporting results to the registered TopicsResponse listeners. The constructor
 * calls startConnection, which builds the billing client and binds the store service;
 * ConnectionCallback receives the setup result. queryProducts asks for subscription details first
 * and one-time details second through queryProductDetails, then notifyProducts stores the combined
 * list and picks its first entry as selectedProduct. launchPurchase buys selectedProduct, so it
 * only has something to buy after a product load with results. Purchase lookups go through
 * queryPurchasesAsync, whose callbacks chain one product type to the next.
 */
package billing;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;


import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.google.android.gms.internal.ads.oz0;
import com.google.android.gms.internal.play_billing.h4_2;
import com.google.android.gms.internal.play_billing.v_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.billing.PurchaseEvent;
import app.billing.PurchaseFailure;
import purchases.PurchaseUpdatesHandler;

public final class BillingRepository {
    /**
     * Replaced by a new client every time startConnection gets past its initialized guard, so
     * callers should read it again rather than keep an old reference.
     */
    public com.android.billingclient.api.a_2 billingClient;
    public final ConnectionCallback connectionCallback;
    public final Context context;
    /**
     * Guard for startConnection: while true, further calls do nothing; queryProducts clears it to
     * force a new connection attempt.
     */
    public boolean initialized;
    public final List<String> inAppIds;
    /**
     * Queried together with inAppIds under the "inapp" type, so consumables appear among the
     * one-time products.
     */
    public final List<String> consumableIds;
    public final List<String> subscriptionIds;
    public final PurchaseUpdatesHandler purchasesListener;
    public ArrayList<ProductInfo> productInfos;
    /**
     * First entry of the last product list given to notifyProducts, or null when that list was
     * empty; launchPurchase buys this product.
     */
    public ProductInfo selectedProduct;
    public ArrayList<String> pendingProductIds;
    /**
     * Receives product lists and purchase events; both notify methods loop over a copy of this
     * list.
     */
    public final ArrayList<TopicsResponse> listeners;
    /**
     * Set to 1 here and set back to 1 by QueryPurchasesCoroutine before each purchase lookup.
     */
    public int queryState;
    public int setupState;

    public BillingRepository(Context context, List subs, List inApps, List inAppsConsume) {

        bg.k_2.e(subs, "subs");
        bg.k_2.e(inApps, "inApps");
        bg.k_2.e(inAppsConsume, "inAppsConsume");
        this.context = context;
        subscriptionIds = subs;
        this.inAppIds = inApps;
        this.consumableIds = inAppsConsume;
        productInfos = new ArrayList();
        pendingProductIds = new ArrayList();
        listeners = new ArrayList();
        // Both handlers must exist before startConnection runs, because it rejects a null
        // purchases listener and passes connectionCallback to the client.
        purchasesListener = new PurchaseUpdatesHandler(this);
        connectionCallback = new ConnectionCallback(this);
        queryState = 1;
        setupState = 1;
        // Runs last, so billingClient is assigned before the constructor returns; a null context
        // makes it throw instead.
        startConnection();
    }

    public static final void queryProductDetails(BillingRepository billingRepository, com.android.billingclient.api.a_2 billingClient, String productType, List productIds, ProductDetailsCallback productDetailsCallback) {
        // An empty id list answers at once with an empty list and never calls the client, which
        // also avoids the "Product list cannot be empty" exception below.
        if (productIds.isEmpty()) {
            productDetailsCallback.onProductDetailsResult(kotlin.collections.CollectionsKt.emptyList());
            return;
        }
        ArrayList products = new ArrayList();
        Iterator iterator = productIds.iterator();
        while (iterator.hasNext()) {
            String productId = (String) iterator.next();
            com.android.billingclient.api.e_2.b_2.a_2 productBuilder = new com.android.billingclient.api.e_2.b_2.a_2();
            productBuilder.a = productId;
            productBuilder.b = productType;
            // Every id gets the same productType, so "first_party" fails on the first id, and a
            // null id or type fails its check.
            if ("first_party".equals(productType)) {
                throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
            }
            if (productBuilder.a == null) {
                throw new IllegalArgumentException("Product id must be provided.");
            }
            if (productBuilder.b == null) {
                throw new IllegalArgumentException("Product type must be provided.");
            }
            products.add(new com.android.billingclient.api.e_2.b_2(productBuilder));
        }
        com.android.billingclient.api.e_2.a_2 paramsBuilder = new com.android.billingclient.api.e_2.a_2();
        if (products.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        // Types are gathered without "play_pass_subs"; because all entries here share one type the
        // set holds at most one value, e.g. ids ["a","b"] with "subs" give {"subs"} and pass.
        HashSet productTypes = new HashSet();
        for (Object item : products) {
            com.android.billingclient.api.e_2.b_2 product = (com.android.billingclient.api.e_2.b_2) item;
            if (!"play_pass_subs".equals(product.b)) {
                productTypes.add(product.b);
            }
        }
        if (productTypes.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        paramsBuilder.a = h4_2.w(products);
        // ProductDetailsResponseHandler wraps the callback, so the result reaches it later, not
        // inside this call.
        billingClient.e(new com.android.billingclient.api.e_2(paramsBuilder), new ProductDetailsResponseHandler(productDetailsCallback));
    }

    public static final void queryPurchasesAsync(BillingRepository billingRepository, com.android.billingclient.api.a_2 billingClient, String productType, PurchasesCallback pucha) {
        d3.g_2.a_2 builder = new d3.g_2.a_2();
        builder.a = productType;
        // The handler keeps the repository, the client and the callback, so the callback can start
        // the next lookup on the same client.
        billingClient.f(new d3.g_2(builder), new PurchasesResponseHandler(billingRepository, billingClient, pucha));
    }

    public final void startConnection() {
        // Only the first call after construction, or after queryProducts clears initialized, does
        // any work.
        if (!initialized) {
            int unavailableReason = 1;
            initialized = true;

            Context context = this.context;
            PurchaseUpdatesHandler updatesListener = this.purchasesListener;

            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (updatesListener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            // A new client is built before the state checks, so those checks read this new
            // client's d() and u.
            billingClient = new com.android.billingclient.api.a_2(context, updatesListener);
            ConnectionCallback callback = connectionCallback;
            // When d() is true the callback gets result f.i at once and no bind is tried.
            if (billingClient.d()) {
                v_2.d("BillingClient", "Service connection is valid. No need to re-initialize.");
                billingClient.z.d(oz0.e(6));
                callback.a(com.android.billingclient.api.f.i);
            } else {
                int errorCode;
                d3.m_2 logger;
                com.android.billingclient.api.c_2 billingResult;
                int state = billingClient.u;
                // u equal to 1 logs code 37 with result f.d; u equal to 3 logs code 38 with result
                // f.j; any other value starts a setup.
                if (state == 1) {
                    v_2.e("BillingClient", "Client is already in the process of connecting to billing service.");
                    logger = billingClient.z;
                    billingResult = com.android.billingclient.api.f.d;
                    errorCode = 37;
                } else {
                    if (state != 3) {
                        // u becomes 1 before binding, so a second attempt during this setup takes
                        // the code 37 branch.
                        billingClient.u = 1;
                        d3.q_2 broadcastManager = billingClient.x;
                        broadcastManager.getClass();
                        IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                        intentFilter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
                        d3.p receiver = (d3.p) broadcastManager.v;
                        Context receiverContext = (Context) broadcastManager.u;
                        // receiver.c records that registration happened, so the receiver is
                        // registered at most once even over repeated setups.
                        if (!receiver.c) {
                            // The three-argument registerReceiver with RECEIVER_EXPORTED is used
                            // from API 33, the level where that flag exists.
                            if (Build.VERSION.SDK_INT >= 33) {
                                receiverContext.registerReceiver((d3.p) receiver.d.v, intentFilter, Context.RECEIVER_EXPORTED);
                            } else {
                                receiverContext.registerReceiver((d3.p) receiver.d.v, intentFilter);
                            }
                            receiver.c = true;
                        }
                        v_2.d("BillingClient", "Starting in-app billing setup.");
                        // B carries the callback; after a bind succeeds the setup result reaches
                        // the callback through B, not from this method.
                        billingClient.B = new d3.k_2(billingClient, callback);
                        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                        intent.setPackage("com.android.vending");
                        List<ResolveInfo> queryIntentServices = billingClient.y.getPackageManager().queryIntentServices(intent, 0);
                        if (queryIntentServices == null || queryIntentServices.isEmpty()) {
                            // No matching service gives reason 41; a resolved service outside
                            // "com.android.vending" or with no name gives 40; a refused bind gives
                            // 39; a null serviceInfo leaves the reason at 1.
                            unavailableReason = 41;
                        } else {
                            ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
                            if (serviceInfo != null) {
                                String packageName = serviceInfo.packageName;
                                String serviceName = serviceInfo.name;
                                if (!"com.android.vending".equals(packageName) || serviceName == null) {
                                    v_2.e("BillingClient", "The device doesn't have valid Play Store.");
                                    unavailableReason = 40;
                                } else {
                                    ComponentName componentName = new ComponentName(packageName, serviceName);
                                    Intent intent2 = new Intent(intent);
                                    intent2.setComponent(componentName);
                                    intent2.putExtra("playBillingLibraryVersion", billingClient.v);
                                    // A successful bind returns here, leaving u at 1 until B
                                    // reports back.
                                    if (billingClient.y.bindService(intent2, billingClient.B, 1)) {
                                        v_2.d("BillingClient", "Service was bonded successfully.");
                                        return;
                                    } else {
                                        v_2.e("BillingClient", "Connection to Billing service is blocked.");
                                        unavailableReason = 39;
                                    }
                                }
                            }
                        }
                        // Every failed attempt lands here with u reset to 0, the value
                        // queryProducts checks before calling startConnection again.
                        billingClient.u = 0;
                        v_2.d("BillingClient", "Billing service unavailable on device.");
                        d3.m_2 unavailableLogger = billingClient.z;
                        com.android.billingclient.api.c_2 unavailableResult = com.android.billingclient.api.f.c;
                        unavailableLogger.a(oz0.b(unavailableReason, 6, unavailableResult));
                        callback.a(unavailableResult);
                        return;
                    }
                    v_2.e("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                    logger = billingClient.z;
                    billingResult = com.android.billingclient.api.f.j;
                    errorCode = 38;
                }
                logger.a(oz0.b(errorCode, 6, billingResult));
                callback.a(billingResult);
            }
        }
    }

    /**
     * Lists the products of the three id lists (subscriptions, then in-app) to the listeners.
     * Without a connection they get an empty list at once, and a dropped one is set up again.
     */
    public final void queryProducts() {
        // Reads the field once so both nested callbacks use the same client even if a reconnect
        // replaces the field.
        com.android.billingclient.api.a_2 client = billingClient;
        if (client == null || !client.d()) {
            notifyProducts(new ArrayList<>());
            // Only a client whose u is 0, the state a failed setup leaves, triggers a new attempt;
            // a setup still in progress is left alone.
            if (client != null && client.u == 0) {
                initialized = false;
                startConnection();
            }
            return;
        }
        // Collects both result sets; subscription results are added before one-time results, and
        // listeners are told only once, after the second query answers.
        ArrayList<ProductInfo> found = new ArrayList<>();
        ArrayList<String> inApps = new ArrayList<>(inAppIds);
        inApps.addAll(consumableIds);
        queryProductDetails(this, client, "subs", subscriptionIds, subs -> {
            for (com.android.billingclient.api.d_2 details : subs) {
                found.add(new ProductInfo(details));
            }
            // Started only inside the subscription callback, so the two queries never run at once
            // and found is never written by both.
            queryProductDetails(this, client, "inapp", inApps, oneTime -> {
                for (com.android.billingclient.api.d_2 details : oneTime) {
                    found.add(new ProductInfo(details));
                }
                notifyProducts(found);
            });
        });
    }

    public final void notifyProducts(ArrayList<ProductInfo> products) {
        productInfos = products;
        selectedProduct = products.isEmpty() ? null : products.get(0);
        // Looping over a copy lets a listener add or remove listeners during the callback without
        // breaking the iteration.
        for (TopicsResponse listener : new ArrayList<>(listeners)) {
            listener.onProductsLoaded(products);
        }
    }

    public final void notifyPurchaseEvent(PurchaseEvent event) {
        for (TopicsResponse listener : new ArrayList<>(listeners)) {
            listener.onPurchaseEvent(event);
        }
    }

    /**
     * Opens the store's purchase flow for the listed product (a subscription through its first
     * offer); PurchaseUpdatesHandler hears how it ends.
     */
    public final void launchPurchase(Activity activity) {
        ProductInfo product = selectedProduct;
        com.android.billingclient.api.a_2 client = billingClient;
        // No product loaded yet, or an empty last load, reports a failure instead of opening the
        // flow.
        if (product == null || client == null) {
            notifyPurchaseEvent(PurchaseFailure.INSTANCE);
            return;
        }
        BillingFlowParams.ProductDetailsParams.Builder params =
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product.productDetails);
        List<ProductDetails.SubscriptionOfferDetails> offers = product.productDetails.getSubscriptionOfferDetails();
        // Only subscriptions carry offers; a one-time product has none here and is launched
        // without an offer token.
        if (offers != null && !offers.isEmpty()) {
            params.setOfferToken(offers.get(0).a);
        }
        com.android.billingclient.api.c_2 result = client.launchBillingFlow(activity,
                BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(params.build())).build());
        // Any response code other than 0 means the flow did not open and is reported as a failure;
        // with 0, the outcome arrives later through purchasesListener.
        if (result.getResponseCode() != 0) {
            notifyPurchaseEvent(PurchaseFailure.INSTANCE);
        }
    }
}
