package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.y0_2;

import dagger.hilt.internal.Preconditions;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.base.BaseDialogFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base dialog that wraps its context for Hilt and injects {@link PrisaNiaDialog} once attached.
 *
 * @param <T> The type of ViewBinding used by this dialog
 */
public abstract class HiltBaseDialog<T extends j2.a_2> extends BaseDialogFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContextWrapper;
    public boolean usesFallbackContext;

    // Hilt injection fields
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    /**
     * Lazily creates the Hilt context wrapper around the host context.
     */
    public final void inject() {
        // The wrapper is built once. Later calls reuse it, so the first host context stays in use.
        if (this.componentContextWrapper == null) {
            Context context = super.w();
            this.componentContextWrapper =
                    FragmentComponentManager.createContextWrapper(context, this);
            // This value is recorded once, together with the wrapper; w() reads it to decide
            // whether to return null.
            this.usesFallbackContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.w());
        }
    }

    @Override
    public final void N(Activity activity) {
        this.W = true;
        ContextWrapper viewComponentManager$FragmentContextWrapper =
                this.componentContextWrapper;
        // The check passes only on the first attach or when the existing wrapper belongs to this
        // same activity.
        Preconditions.checkState(
                viewComponentManager$FragmentContextWrapper == null
                        || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        inject();
        // The injected flag limits onDialogReady to one call although both N and O reach here. The
        // cast means only PrisaNiaDialog can use this base; any other subclass throws
        // ClassCastException.
        if (!injected) {
            injected = true;
            ((DialogCallback) generatedComponent()).onDialogReady((PrisaNiaDialog) this);
        }
    }

    @Override
    public void O(Context context) {
        super.O(context);
        inject();
        if (!injected) {
            injected = true;
            ((app.dialog.DialogCallback) generatedComponent()).onDialogReady((PrisaNiaDialog) this);
        }
    }

    @Override
    public final LayoutInflater W(Bundle savedInstanceState) {
        LayoutInflater inflater = super.W(savedInstanceState);
        // Views inflated for this dialog get a context wrapped around this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. Because componentManager is volatile, other threads see a fully
        // built instance.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final y0_2.b_2 getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context w() {
        // Returns null only when there is no host context and no fallback. Otherwise it returns
        // the wrapper, not the raw context.
        if (super.w() == null && !this.usesFallbackContext) {
            return null;
        }
        inject();
        return componentContextWrapper;
    }
}
