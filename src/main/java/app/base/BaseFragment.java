package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.o_2;
import androidx.fragment.app.x0_2;

/**
 * Base for fragments on a binding of type T. View lifecycle overrides are final; subclasses use
 * initViews, setupListeners, setupObservers, handleBackPress and onViewDestroyed.
 */
abstract public class BaseFragment<T extends j2.a_2> extends o_2 {
    public final boolean backCallbackEnabled;
    public final pf.h_2 bindingLazy;

    public abstract T createBinding();

    public BaseFragment() {
        this.bindingLazy = new pf.h_2(() -> {
            return createBinding();
        });
        this.backCallbackEnabled = true;
    }

    // ==========================================================================================
    // ================================ BINDING ACCESS ==========================================
    // ==========================================================================================

    public final T getBinding() {
        return (T) bindingLazy.getValue();
    }

    // ==========================================================================================
    // ================================ ROOT INITIALIZATION =====================================
    // ==========================================================================================

    public void initViews() {
    }

    public void setupListeners() {
    }

    public void setupObservers() {
    }

    /**
     * Does nothing by default; subclasses override it to react to back presses.
     */
    public void handleBackPress() {
    }


    public void onViewDestroyed() {
    }

    // ==========================================================================================
    // ============================= LIFECYCLE LOGIC ============================================
    // ==========================================================================================

    @Override
    public final View Q(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getBinding().getRoot();
    }

    @Override
    public final void d0(View view, Bundle savedInstanceState) {
        // When isBackCallbackEnabled is true (the default), back presses are routed to
        // handleBackPress.
        if (this.isBackCallbackEnabled()) {
            OnBackPressedDispatcher onBackPressedDispatcher = h0().getOnBackPressedDispatcher();
            x0_2 lifecycleOwner = this.i0_3;
            // A null lifecycleOwner aborts with IllegalStateException before any hook runs.
            if (lifecycleOwner == null) {

                throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");

            } else {
                final BaseFragment<T> baseFragment = this;
                onBackPressedDispatcher.a(lifecycleOwner, new androidx.activity.i_2(true) {
                    @Override
                    public final void a() {
                        baseFragment.handleBackPress();
                    }
                });
            }
        }
        this.initViews();
        this.setupListeners();
        this.setupObservers();
    }

    @Override
    public final void T() {
        // Subclass cleanup runs first.
        this.onViewDestroyed();
        W = true;
    }

    /**
     * Override to return false and the back callback is never registered.
     */
    public boolean isBackCallbackEnabled() {
        return this.backCallbackEnabled;
    }
}
