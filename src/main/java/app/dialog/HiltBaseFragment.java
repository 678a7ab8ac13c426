/*
 * Hilt plumbing for a dialog fragment. It wraps the host context in a component context wrapper,
 * creates a FragmentComponentManager on first request, and on attach passes the fragment to
 * FragmentInjector.inject exactly once. getContext, onGetLayoutInflater and the view model factory
 * all route through Hilt. The wrapper is built once by inject, and componentManager is built
 * lazily under lock.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.base.BaseDialogFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.viewbinding.ViewBinding;

/**
 * Base dialog that wraps its context for Hilt and injects {@link RemoveListConvertDialog} once attached.
 *
 * @param <T> The type of ViewBinding used by this dialog
 */
public abstract class HiltBaseFragment<T extends ViewBinding> extends BaseDialogFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Created by the first inject call and reused afterwards. onAttach(Activity) checks that its
     * activity matches the new host.
     */
    public ContextWrapper componentContextWrapper;
    /**
     * Captured together with the wrapper. When true, getContext still returns the wrapper after
     * the fragment's own context has gone null.
     */
    public boolean usesFallbackContext;

    // Hilt injection fields
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Set before injecting, so injection happens only once even though both onAttach overloads can
     * run.
     */
    public boolean injected = false;

    /**
     * Lazily creates the Hilt context wrapper around the host context.
     */
    public final void inject() {
        // Only the first call wraps, and later calls keep the original wrapper even if
        // super.getContext() has changed.
        if (this.componentContextWrapper == null) {
            Context context = super.getContext();
            this.componentContextWrapper =
                    FragmentComponentManager.createContextWrapper(context, this);
            this.usesFallbackContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper viewComponentManager$FragmentContextWrapper =
                this.componentContextWrapper;
        // A fragment reattached to a different activity fails here with IllegalStateException,
        // because the stored wrapper still points at the first activity.
        Preconditions.checkState(
                viewComponentManager$FragmentContextWrapper == null
                        || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        inject();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((RemoveListConvertDialog) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((RemoveListConvertDialog) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into a Hilt wrapper makes views inflated for this fragment see the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read outside the lock avoids locking once the manager exists. The second
        // check inside stops two threads from each creating one.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Detached fragments return null unless the fallback flag is set. Otherwise inject
        // guarantees a wrapper exists before it is returned.
        if (super.getContext() == null && !this.usesFallbackContext) {
            return null;
        }
        inject();
        return componentContextWrapper;
    }
}
