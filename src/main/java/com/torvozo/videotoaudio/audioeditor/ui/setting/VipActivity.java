/*
 * Shows a VIP purchase screen whose panels (loading, product content, error, already-VIP) are
 * switched by three LiveData streams from a BillingViewModel. createBinding inflates the layout
 * and checks that every required view exists, initObserver ties the product list, purchase events
 * and purchase list to UI updates, and setupListeners wires the three buttons. The ViewModel is
 * created lazily through the three provider functions, so it is only built when getViewModel is
 * first called. Panel visibility is shared state that both product list and purchase event
 * handlers set, so a later update overwrites what an earlier one showed.
 */
package com.torvozo.videotoaudio.audioeditor.ui.setting;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import billing.ProductInfo;

import com.android.billingclient.api.ProductDetails;
import com.videotoaudio.videotomp3.R;
import com.torvozo.videotoaudio.audioeditor.ui.setting.billing.BillingViewModel;

import java.util.ArrayList;
import java.util.List;

import base.BaseActivity;

import app.billing.BillingConstants;
import app.billing.ProductPending;
import app.billing.PurchaseEvent;
import app.billing.PurchaseFailure;
import app.billing.PurchaseSuccess;

import app.ext.ViewExKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

import databinding.ActivityVipBinding;

import listeners.BackClickListener;
import listeners.BuyNowClickListener;
import handlers.TryAgainClickListener;

public final class VipActivity extends BaseActivity {
    public static final int INITIAL_VALUE = 0;

    /**
     * Lazy holder for the BillingViewModel; its store, factory and extras producers run on the
     * first getValue, and later calls return the instance it has cached.
     */
    public final ViewModelLazy viewModel;

    /**
     * Building the holder here only captures this in three producer functions; none of them reads
     * the activity's store or factory until getViewModel is first called.
     */
    public VipActivity() {
        DefaultViewModelFactoryProvider factoryProducer = new DefaultViewModelFactoryProvider(this);
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(BillingViewModel.class),
                new ViewModelStoreProvider(this), factoryProducer, new CreationExtrasProvider(this));
    }

    /**
     * The first call builds or fetches the BillingViewModel from the activity's ViewModelStore;
     * every later call returns the same cached instance.
     */
    public final BillingViewModel getViewModel() {
        return (BillingViewModel) this.viewModel.getValue();
    }

    /**
     * Renders one product list emission: the loading panel is always hidden, and the VIP panel is
     * hidden at the end whatever the list holds. An empty list shows the error panel; otherwise
     * only the first ProductInfo is used, for a debug log line and the price text. A null list
     * fails at isEmpty.
     */
    private static Unit onProductListChanged(VipActivity activity, final List list) {
        ConstraintLayout layoutLoading = ((ActivityVipBinding) activity.getBinding()).layoutLoading;
        // 8 is View.GONE and 0, used below, is View.VISIBLE.
        layoutLoading.setVisibility(8);
        if (list.isEmpty()) {
            NestedScrollView layoutContent = ((ActivityVipBinding) activity.getBinding()).layoutContent;
            layoutContent.setVisibility(8);
            LinearLayout layoutError = ((ActivityVipBinding) activity.getBinding()).layoutError;
            layoutError.setVisibility(0);
        } else {
            // Starts a debug line from the first product's fields separated by dashes; the price
            // and an offer field are appended further down before logging.
            StringBuilder builder = new StringBuilder("initObserver: ")
                    .append(((ProductInfo) list.get(0)).getOfferToken()).append("----")
                    .append(((ProductInfo) list.get(0)).productDetails.getProductId()).append("---")
                    .append(((ProductInfo) list.get(0)).productDetails.getProductType()).append("---")
                    .append(((ProductInfo) list.get(0)).productDetails.getDescription()).append("----")
                    .append(((ProductInfo) list.get(0)).productDetails.getTitle()).append("---");
            ProductDetails productDetails = ((ProductInfo) list.get(0)).productDetails;
            // The price in micros is read by product type, subscriptions from their offers and
            // other products from the one-time offer, and either path falls back to 0 when a link
            // is missing, so logging never fails on null. A price of 1,990,000 micros is appended
            // as 1990000---.
            long priceMicros;
            if (Intrinsics.areEqual(productDetails.getProductType(), "subs")) {
                // price of the first pricing phase of the first subscription offer, 0 when absent
                List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
                ProductDetails.SubscriptionOfferDetails offer;
                ProductDetails.PricingPhases pricingPhases;
                List<ProductDetails.PricingPhase> phaseList;
                ProductDetails.PricingPhase phase;
                if (offers != null && (offer = CollectionsKt.firstOrNull(offers)) != null
                        && (pricingPhases = offer.getPricingPhases()) != null
                        && (phaseList = pricingPhases.getPricingPhaseList()) != null
                        && (phase = CollectionsKt.firstOrNull(phaseList)) != null) {
                    priceMicros = phase.getPriceAmountMicros();
                } else {
                    priceMicros = 0L;
                }
            } else {
                ProductDetails.OneTimePurchaseOfferDetails oneTimeOffer = productDetails.getOneTimePurchaseOfferDetails();
                if (oneTimeOffer != null) {
                    priceMicros = oneTimeOffer.getPriceAmountMicros();
                } else {
                    priceMicros = 0L;
                }
            }
            builder.append(priceMicros).append("---");
            // Reads field a of the first subscription offer for the log; it stays null when there
            // are no subscription offers, and StringBuilder then appends the text null.
            List<ProductDetails.SubscriptionOfferDetails> offerList =
                    ((ProductInfo) list.get(0)).productDetails.getSubscriptionOfferDetails();
            ProductDetails.SubscriptionOfferDetails firstOffer;
            String offerValue;
            if (offerList != null && (firstOffer = CollectionsKt.firstOrNull(offerList)) != null) {
                offerValue = firstOffer.a;
            } else {
                offerValue = null;
            }
            Log.d("infoProduct", builder.append(offerValue).toString());

            TextView tvVipValue = ((ActivityVipBinding) activity.getBinding()).tvVipValue;
            String vipValue;
            // The vip_value string is formatted with the first product's getOfferToken value; if
            // getString throws, the raw value is shown instead, so the price text is still filled
            // in.
            try {
                vipValue = activity.getString(R.string.vip_value, ((ProductInfo) list.get(0)).getOfferToken());
            } catch (Exception e) {
                vipValue = ((ProductInfo) list.get(0)).getOfferToken();
            }
            tvVipValue.setText(vipValue);
            // Content is shown and error hidden only in this branch, so a later non-empty emission
            // clears an error panel left by an earlier empty one.
            NestedScrollView layoutContent = ((ActivityVipBinding) activity.getBinding()).layoutContent;
            layoutContent.setVisibility(0);
            LinearLayout layoutError = ((ActivityVipBinding) activity.getBinding()).layoutError;
            layoutError.setVisibility(8);
        }

        // Runs after both branches, so each product list emission hides the VIP panel again, even
        // after a purchase event has shown it.
        ConstraintLayout layoutIsVip = ((ActivityVipBinding) activity.getBinding()).layoutIsVip;
        layoutIsVip.setVisibility(8);
        return Unit.INSTANCE;
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated without a parent; the root must be a ConstraintLayout, or the cast in the
        // return throws ClassCastException.
        View rootView = getLayoutInflater().inflate(R.layout.activity_vip, null, false);
        int id;
        // Each lookup stores its ID in id before searching, so a break leaves the ID of the first
        // missing view. For example, if tv_2 is absent the checks stop there, and the exception
        // names tv_2's resource while later views go unchecked.
        missingId:
        {
            id = R.id.btnBack;
            FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btnBuyNow;
            TextView btnBuyNow = ViewBindings.findChildViewById(rootView, id);
            if (btnBuyNow == null) {
                break missingId;
            }
            id = R.id.btn_try_again;
            TextView btnTryAgain = ViewBindings.findChildViewById(rootView, id);
            if (btnTryAgain == null) {
                break missingId;
            }
            id = R.id.imgBee;
            AppCompatImageView imgBee = ViewBindings.findChildViewById(rootView, id);
            if (imgBee == null) {
                break missingId;
            }
            id = R.id.imgVip;
            AppCompatImageView imgVip = ViewBindings.findChildViewById(rootView, id);
            if (imgVip == null) {
                break missingId;
            }
            id = R.id.layoutBuy;
            LinearLayout layoutBuy = ViewBindings.findChildViewById(rootView, id);
            if (layoutBuy == null) {
                break missingId;
            }
            id = R.id.layoutContent;
            NestedScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }
            id = R.id.layoutError;
            LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
            if (layoutError == null) {
                break missingId;
            }
            id = R.id.layoutIsVip;
            ConstraintLayout layoutIsVip = ViewBindings.findChildViewById(rootView, id);
            if (layoutIsVip == null) {
                break missingId;
            }
            id = R.id.layoutLoading;
            ConstraintLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoading == null) {
                break missingId;
            }
            id = R.id.layoutVipDes;
            LinearLayout layoutVipDes = ViewBindings.findChildViewById(rootView, id);
            if (layoutVipDes == null) {
                break missingId;
            }
            id = R.id.rounder_1;
            View rounder1 = ViewBindings.findChildViewById(rootView, id);
            if (rounder1 == null) {
                break missingId;
            }
            id = R.id.rounder_2;
            View rounder2 = ViewBindings.findChildViewById(rootView, id);
            if (rounder2 == null) {
                break missingId;
            }
            id = R.id.row_center;
            Guideline rowCenter = ViewBindings.findChildViewById(rootView, id);
            if (rowCenter == null) {
                break missingId;
            }
            id = R.id.tv_1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }
            id = R.id.tv_2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }
            id = R.id.tv_3;
            TextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }
            id = R.id.tvIsVipDes;
            TextView tvIsVipDes = ViewBindings.findChildViewById(rootView, id);
            if (tvIsVipDes == null) {
                break missingId;
            }
            id = R.id.tv_label;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }
            id = R.id.tvPro;
            TextView tvPro = ViewBindings.findChildViewById(rootView, id);
            if (tvPro == null) {
                break missingId;
            }
            id = R.id.tvVipDes4;
            TextView tvVipDes4 = ViewBindings.findChildViewById(rootView, id);
            if (tvVipDes4 == null) {
                break missingId;
            }
            id = R.id.tvVipDes5;
            TextView tvVipDes5 = ViewBindings.findChildViewById(rootView, id);
            if (tvVipDes5 == null) {
                break missingId;
            }
            id = R.id.tvVipValue;
            TextView tvVipValue = ViewBindings.findChildViewById(rootView, id);
            if (tvVipValue == null) {
                break missingId;
            }
            // Only the root and ten of the found views go into the binding; the rest must exist
            // but are not kept.
            return new ActivityVipBinding((ConstraintLayout) rootView, btnBack, btnBuyNow, btnTryAgain,
                    layoutContent, layoutError, layoutIsVip, layoutLoading, rounder1, rounder2, tvVipValue);
        }
        // Reached only through a break; getResourceName turns the stored ID into its
        // package:type/name form for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Registers three observers tied to this activity's lifecycle, so LiveData delivers values
     * only while the activity is at least started and removes them when it is destroyed.
     */
    @Override
    public final void initObserver() {

        this.getViewModel().productInfoList.observe(this,
                new ObserverWrapper(list -> onProductListChanged(this, (List) list)));

        this.getViewModel().purchaseEvent.observe(this, new ObserverWrapper(new Function1<PurchaseEvent, Unit>() {
            @Override
            public final Unit invoke(PurchaseEvent it) {
                // Any purchase event hides loading first; events other than pending, success and
                // failure change nothing else.
                ConstraintLayout layoutLoading = ((ActivityVipBinding) VipActivity.this.getBinding()).layoutLoading;
                ViewExKt.setGone(layoutLoading);

                // Pending is matched by type and success by equality with its single instance;
                // both replace the content and error panels with the VIP panel.
                if (it instanceof ProductPending || Intrinsics.areEqual(it, PurchaseSuccess.INSTANCE)) {
                    NestedScrollView layoutContent = ((ActivityVipBinding) VipActivity.this.getBinding()).layoutContent;
                    ViewExKt.setGone(layoutContent);
                    LinearLayout layoutError = ((ActivityVipBinding) VipActivity.this.getBinding()).layoutError;
                    ViewExKt.setGone(layoutError);
                    ConstraintLayout layoutIsVip = ((ActivityVipBinding) VipActivity.this.getBinding()).layoutIsVip;
                    ViewExKt.setVisible(layoutIsVip);
                } else if (it instanceof PurchaseFailure) {
                    String txt = VipActivity.this.getString(R.string.transaction_failed_title);
                    Toast.makeText(VipActivity.this, txt, 0).show();
                }
                return Unit.INSTANCE;
            }
        }));

        this.getViewModel().purchaseList.observe(this, new ObserverWrapper(new Function1<List<String>, Unit>() {
            @Override
            public final Unit invoke(List<String> listPurchase) {
                // check ends true if any purchased ID equals an ID in the primary, secondary or
                // extra product lists, and the loop stops at the first such purchase; an empty
                // list leaves it false.
                final Ref.BooleanRef check = new Ref.BooleanRef();

                for (String purchase : listPurchase) {
                    List<String> primaryIds = BillingConstants.primaryProductIds;
                    // The combined list keeps the order primary, secondary, then extra, and the
                    // first equal ID ends the inner search.
                    ArrayList<String> allIds = new ArrayList<>();
                    allIds.addAll(BillingConstants.primaryProductIds);
                    allIds.addAll(BillingConstants.secondaryProductIds);
                    allIds.addAll(BillingConstants.extraProductIds);

                    String match = null;
                    for (String productId : allIds) {
                        if (Intrinsics.areEqual(purchase, productId)) {
                            match = productId;
                            break;
                        }
                    }

                    boolean found;
                    if (match != null) {
                        found = true;
                    } else {
                        found = false;
                    }

                    check.element = found;
                    if (found) {
                        break;
                    }
                }

                return Unit.INSTANCE;
            }
        }));

    }

    /**
     * Attaches click handlers to the back, buy-now and try-again buttons; what each does is
     * defined in its listener class, and each one is given this activity.
     */
    @Override
    public final void setupListeners() {
        ((ActivityVipBinding) this.getBinding()).btnBack.setOnClickListener((new BackClickListener(this, 1)));

        ((ActivityVipBinding) this.getBinding()).btnBuyNow.setOnClickListener((new BuyNowClickListener(this, 1)));

        ((ActivityVipBinding) this.getBinding()).btnTryAgain.setOnClickListener((new TryAgainClickListener(2, this)));
    }
}
