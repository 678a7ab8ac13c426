/*
 * Base dialog fragment that builds its content from a lazily created view binding and runs setup
 * hooks once the view exists. onViewCreated calls initViews, setupDialogView and setupObservers in
 * that order, and onDestroyView calls onViewDestroyed before the framework teardown. onStart makes
 * the window background transparent and sizes the window: full screen for ErrorFileDialog,
 * otherwise full width with content height. show skips the call when a fragment with the same tag
 * is already present.
 */
package app.base;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;

import app.premium.ErrorFileDialog;
import androidx.viewbinding.ViewBinding;
import kotlin.Lazy;
import kotlin.LazyKt;

abstract public class BaseDialogFragment<T extends ViewBinding> extends DialogFragment {
    /**
     * Caches the first createBinding result, so getBinding returns the same binding for this
     * fragment instance.
     */
    public final Lazy bindingLazy;

    public abstract T createBinding();

    public BaseDialogFragment() {
        this.bindingLazy = LazyKt.lazy(() -> {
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

    public boolean isFullScreen() {
        // Subclasses other than ErrorFileDialog get full width and wrap-content height unless they
        // override this.
        return this instanceof ErrorFileDialog;
    }


    public void onViewDestroyed() {
    }

    // ==========================================================================================
    // ============================= LIFECYCLE LOGIC ============================================
    // ==========================================================================================

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        createBinding();
        return getBinding().getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after onCreateView has returned the binding root, so the hooks can use the
        // binding's views.
        this.initViews(savedInstanceState);
        this.setupDialogView();
        this.setupObservers();
    }

    @Override
    public final void onDestroyView() {
        // The hook runs while the view still exists, before the framework tears it down.
        this.onViewDestroyed();
        super.onDestroyView();
    }

    /** Second name of show. */
    public final void showDialog(androidx.fragment.app.FragmentManager fragmentManager, String tag) {
        show(fragmentManager, tag);
    }

    public final void show(FragmentManager fragmentManager, String tag) {
        // This is a no-op when a fragment with this tag is already added.
        if (fragmentManager.findFragmentByTag(tag) == null) {
            super.show(fragmentManager, tag);
        }
    }

    @Override
    public final void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = this.getDialog();
        // A ColorDrawable of 0 is fully transparent, so only the binding's own background shows;
        // when there is no dialog or window, sizing below is skipped.
        if (dialog == null || (window = dialog.getWindow()) == null) {
            window = null;
        } else {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        if (this.isFullScreen()) {
            if (window != null) {
                // -1 is MATCH_PARENT on both axes; the -2 below is WRAP_CONTENT for the height.
                window.setLayout(-1, -1);
            }
        } else if (window != null) {
            window.setLayout(-1, -2);
        }
    }


}
