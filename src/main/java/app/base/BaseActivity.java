/*
 * Base screen for activities that builds a view binding, runs fixed setup hooks, loads banner and
 * native ads, and routes back presses and other actions through an interstitial. onCreate
 * registers one back callback. It then sets the content view and calls initViews, setupListeners,
 * setupObservers and setupData in that order, and ends with loadNativeAd. Back presses run the
 * newest entry of pendingActions if there is one. Otherwise they reach handleBackPress, which for
 * screens other than MainActivity goes through executeWithAd before popPendingAction. adManager
 * and bannerHelper must be assigned before executeWithAd or loadNativeAd runs with a banner, or
 * these methods throw.
 */
package app.base;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;

import app.ads.AdCallback;
import app.ads.AdManager;
import app.ads.FullScreenAdCallback;
import app.banner.BannerContainer;
import app.nativead.NativeAdLoader;
import app.nativebridge.NativeEventSink;

import ads.BannerHelper;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import com.torvozo.videotoaudio.audioeditor.App;
import com.torvozo.videotoaudio.audioeditor.ui.home.MainActivity;
import com.torvozo.videotoaudio.audioeditor.ui.term.TermActivity;

import java.util.ArrayList;
import java.util.NoSuchElementException;
import androidx.viewbinding.ViewBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public abstract class BaseActivity<T extends ViewBinding> extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Built on the first getBinding call, so createBinding runs once per activity instance.
     */
    public final Lazy bindingLazy;
    public AdManager adManager;
    public BannerHelper bannerHelper;
    /**
     * Used as a stack: both the back callback and popPendingAction take the last element, so the
     * newest action runs first.
     */
    public final ArrayList<ag.a_2<Unit>> pendingActions;

    public abstract T createBinding();

    public BaseActivity() {
        bindingLazy = LazyKt.lazy(() -> createBinding());
        pendingActions = new ArrayList<>();
    }

    public final T getBinding() {
        return (T) bindingLazy.getValue();
    }


    /**
     * Subclasses override these two hooks to opt into ads; a null return skips that ad in
     * loadNativeAd.
     */
    public NativeEventSink getNativeAdConfig() {
        return null;
    }


    public BannerContainer getBannerAd() {
        return null;
    }


    /**
     * This check throws whenever the app-level nativeManager is unset, even for a screen that
     * shows no native ad.
     */
    public final void loadNativeAd() {
        if (App.Companion.getInstance().nativeManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nativeManager");
            throw null;
        }

        BannerContainer bannerAd = getBannerAd();
        if (bannerAd != null) {
            BannerHelper bannerHelper = this.bannerHelper;
            if (bannerHelper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bannerHelper");
                throw null;
            }
            bannerHelper.loadBanner(bannerAd);
        }
        NativeEventSink nativeAdConfig = getNativeAdConfig();
        if (nativeAdConfig != null) {
            NativeAdLoader nativeManager = App.Companion.getInstance().nativeManager;
            if (nativeManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("nativeManager");
                throw null;
            }
            // Dispatches a polled ad and returns early; an empty manager or a null poll falls
            // through to release, so the slot is released whenever no ad is available.
            if (!nativeManager.isEmpty()) {
                NativeAdLoader currentManager = App.Companion.getInstance().nativeManager;
                if (currentManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("nativeManager");
                    throw null;
                }
                j7.b_2 nativeAd = currentManager.pollNativeAd();
                if (nativeAd != null) {
                    nativeAdConfig.dispatch(nativeAd);
                    return;
                }
            }
            nativeAdConfig.release();
        }

    }


    // ==========================================================================================
    // ================================ ROOT INITIALIZATION =====================================
    // ==========================================================================================

    public void initViews(Bundle savedInstanceState) {
    }

    public void setupListeners() {
    }

    public void setupObservers() {
    }

    public void setupData() {
    }

    /**
     * MainActivity goes back at once, while every other screen first goes through the interstitial
     * flow and only pops when that flow completes.
     */
    public void handleBackPress() {

        // Default behavior: go back
        if (this instanceof MainActivity) {
            popPendingAction();
        } else {

            executeWithAd(new PopAfterAdAction());
        }
    }

    /**
     * The step that runs after the ad flow, so navigation happens only once the ad is dismissed or
     * skipped.
     */
    private final class PopAfterAdAction implements ag.a_2<kotlin.Unit> {
        @Override
        public kotlin.Unit i() {
            popPendingAction();
            return Unit.INSTANCE;
        }
    }

    public void release() {
    }


    // ==========================================================================================
    // ============================= LIFECYCLE LOGIC ============================================
    // ==========================================================================================

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The callback is enabled from the start, so this activity handles every back press itself
        // and never falls through to the system default.
        getOnBackPressedDispatcher().addCallback(this, new androidx.activity.OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                if (pendingActions.isEmpty()) handleBackPress();
                else {
                    ArrayList<ag.a_2<Unit>> list = pendingActions;
                    if (list.isEmpty()) throw new NoSuchElementException("List is empty.");
                    ag.a_2<Unit> listResult = list.get(CollectionsKt.getLastIndex(list));
                    // The entry is removed before it runs, so a back press fired from inside the
                    // action cannot pick it again.
                    list.remove(listResult);
                    listResult.i();
                }
            }
        });

        // The content must be set before the hooks run because they reach views through the
        // binding; this line also forces the lazy binding to be created.
        setContentView(getBinding().getRoot());
        this.initViews(savedInstanceState);
        this.setupListeners();
        this.setupObservers();
        this.setupData();

        // TermActivity is the only screen that skips ad loading here.
        if (!(this instanceof TermActivity)) {
            this.loadNativeAd();
        }

    }

    @Override
    public void onDestroy() {
        // release runs before super.onDestroy, so subclasses still have a live activity while they
        // clean up.
        release();
        super.onDestroy();
    }

    /**
     * The callback set here is the single path that runs the action. It fires either when the ad
     * is dismissed or directly when no ad is shown. Either way the action is launched on the
     * lifecycle scope with launchWhenCreated, so it runs only while the activity is at least
     * CREATED.
     */
    public final void executeWithAd(kotlin.jvm.functions.Function0<kotlin.Unit> action) {
        AdManager interstitial = this.adManager;
        if (interstitial == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nonRewardInter");
            throw null;
        }
        interstitial.callback = new AdCallback() {
            @Override
            public final void onDismiss() {
                LifecycleOwnerKt.getLifecycleScope(BaseActivity.this).launchWhenCreated(
                        new AdContinuation(action, null)
                );
            }
        };

        f7.a_2 interAd = interstitial.interstitialAd;
        Log.d("naoh", "shouldShowAd: " + interstitial.shouldShowAd());

        if (interAd != null && interstitial.shouldShowAd()) {

            // A FullScreenAdCallback is given the manager and this activity before the ad receives
            // the activity.
            interAd.c(new FullScreenAdCallback(interstitial, BaseActivity.this));
            interAd.e(this);
        } else {
            // With no ad to show, the callback is fired directly so the action still runs, then
            // cleared so it cannot fire a second time.
            AdCallback callback = interstitial.callback;
            if (callback != null) {
                callback.onDismiss();
            }
            interstitial.callback = null;
            // 3600000 ms is one hour. For example, if the ad was last shown 30 minutes ago the gap
            // is 1800000, which is under the limit, so nothing is reloaded. At 90 minutes the gap
            // is 5400000, so the cached ad is dropped and a new load starts.
            boolean isWithinOneHour = (System.currentTimeMillis() - interstitial.settings.lastShownTime()) < 3600000L;

            if (!isWithinOneHour) {
                interstitial.interstitialAd = null;
                interstitial.loadAd(this);
            }
        }

    }

    /** Second name of executeWithAd. */
    public final void runAction(kotlin.jvm.functions.Function0<?> action) {
        // The action's own return value is discarded and Unit is returned instead, so any
        // Function0 can go through executeWithAd.
        executeWithAd(() -> {
            action.invoke();
            return Unit.INSTANCE;
        });
    }

    /** Goes back as the back button does. */
    public final void navigateBack() {
        handleBackPress();
    }

    /**
     * Order: a queued action first; else pop the fragment back stack when it holds entries; else
     * finish.
     */
    public final void popPendingAction() {


        ArrayList<ag.a_2<Unit>> list = this.pendingActions;
        if (list.isEmpty()) {
            if (this.getSupportFragmentManager().getBackStackEntryCount() > 0) {
                FragmentManager fragmentManager = this.getSupportFragmentManager();
                fragmentManager.popBackStack();


            } else {
                this.finish();
            }

        } else {
            if (list.isEmpty()) throw new NoSuchElementException("List is empty.");
            // The entry is taken from the end and removed before it is invoked, the same order the
            // back callback uses.
            ag.a_2<Unit> action = list.get(CollectionsKt.getLastIndex(list));
            list.remove(action);
            action.i();
        }

    }


}
