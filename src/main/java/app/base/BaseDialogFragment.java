package app.base;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.i0_2;
import androidx.fragment.app.n_2;

import app.premium.ErrorFileDialog;

/**
 * Base for dialogs on a binding of type T. Lifecycle overrides are final; subclasses use
 * initViews, setupDialogView, setupObservers and onViewDestroyed.
 */
abstract public class BaseDialogFragment<T extends j2.a_2> extends n_2 {
    public final pf.h_2 bindingLazy;

    public abstract T createBinding();

    public BaseDialogFragment() {
        this.bindingLazy = new pf.h_2(() -> {
            return createBinding();
        });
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

    public void initViews(Bundle savedInstanceState) {
    }

    public void setupDialogView() {
    }

    public void setupObservers() {
    }

    /**
     * By default only ErrorFileDialog fills the screen; all others take full width and wrap their
     * height.
     */
    public boolean isFullScreen() {
        return this instanceof ErrorFileDialog;
    }


    public void onViewDestroyed() {
    }

    // ==========================================================================================
    // ============================= LIFECYCLE LOGIC ============================================
    // ==========================================================================================

    @Override
    public final View Q(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        createBinding();
        return getBinding().getRoot();
    }

    @Override
    public final void d0(View view, Bundle savedInstanceState) {
        // These hooks always run in this fixed order.
        this.initViews(savedInstanceState);
        this.setupDialogView();
        this.setupObservers();
    }

    @Override
    public final void T() {
        // Subclass cleanup runs before the superclass teardown.
        this.onViewDestroyed();
        super.T();
    }

    /** Second name of show. */
    public final void showDialog(androidx.fragment.app.FragmentManager fragmentManager, String tag) {
        show(fragmentManager, tag);
    }

    public final void show(i0_2 fragmentManager, String tag) {
        // This is a no-op when fragmentManager.D(tag) returns non-null.
        if (fragmentManager.D(tag) == null) {
            this.C0 = false;
            this.D0 = true;
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
            transaction.p = true;
            transaction.f(0, this, tag, 1);
            transaction.d(false);
        }
    }

    @Override
    public final void b0() {
        Window window;
        super.b0();
        Dialog dialog = this.A0;
        if (dialog == null || (window = dialog.getWindow()) == null) {
            window = null;
        } else {
            // ColorDrawable(0) is fully transparent (ARGB 0), so only the layout's own background
            // shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        if (this.isFullScreen()) {
            if (window != null) {
                // -1 is MATCH_PARENT for both width and height.
                window.setLayout(-1, -1);
            }
        } else if (window != null) {
            // Full width (-1, MATCH_PARENT) with height -2 (WRAP_CONTENT).
            window.setLayout(-1, -2);
        }
    }


}
