/*
 * Base fragment that supplies its view from a lazily built binding, optionally registers a
 * back-press callback, and then runs setup hooks in a fixed order. onViewCreated registers the
 * callback first when isBackCallbackEnabled is true, then calls initViews, setupListeners and
 * setupObservers. onDestroyView calls onViewDestroyed before the framework teardown. Subclasses
 * provide createBinding and override the hooks they need.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;
import kotlin.Lazy;
import kotlin.LazyKt;

abstract public class BaseFragment<T extends ViewBinding> extends Fragment {
    /**
     * Set to true in the constructor; subclasses change the behaviour by overriding
     * isBackCallbackEnabled.
     */
    public final boolean backCallbackEnabled;
    public final Lazy bindingLazy;

    public abstract T createBinding();

    public BaseFragment() {
        this.bindingLazy = LazyKt.lazy(() -> {
            return createBinding();
        });
        this.backCallbackEnabled = true;
    }

    // ==========================================================================================
    // ================================ BINDING ACCESS ==========================================
    // ==========================================================================================

    public final T getBinding() {
        // The Lazy is held for the fragment's lifetime, so every onCreateView call on one instance
        // returns the same binding and root.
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

    public void handleBackPress() {
    }


    public void onViewDestroyed() {
    }

    // ==========================================================================================
    // ============================= LIFECYCLE LOGIC ============================================
    // ==========================================================================================

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getBinding().getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The callback is tied to the view's lifecycle owner, so it is removed when the view is
        // destroyed. While it is active, back presses go only to handleBackPress, which does
        // nothing unless a subclass overrides it.
        if (this.isBackCallbackEnabled()) {
            OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
            LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
            if (lifecycleOwner == null) {

                // Reached only if the view lifecycle owner is missing, which happens outside the
                // span between onCreateView and onDestroyView.
                throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");

            } else {
                final BaseFragment<T> baseFragment = this;
                onBackPressedDispatcher.addCallback(lifecycleOwner, new androidx.activity.OnBackPressedCallback(true) {
                    @Override
                    public final void handleOnBackPressed() {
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
    public final void onDestroyView() {
        this.onViewDestroyed();
        super.onDestroyView();
    }

    public boolean isBackCallbackEnabled() {
        return this.backCallbackEnabled;
    }
}
