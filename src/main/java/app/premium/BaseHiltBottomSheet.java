/*
 * Connects a binding-based bottom sheet to Hilt. A lazily built FragmentComponentManager supplies
 * the component. onAttach builds a context wrapper and injects the instance once. getContext and
 * onGetLayoutInflater hand out that wrapper, so lookups and inflated views see the fragment's
 * component. Because the component is cast to EffectSheetInjector and this to the final
 * EffectBottomSheet, any other subclass throws ClassCastException on attach.
 */
package app.premium;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.Preconditions;

import app.base.BaseBindingBottomSheet;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import android.content.ContextWrapper;

// Hilt injection plumbing for bottom sheets using the base binding lifecycle.
public abstract class BaseHiltBottomSheet<T extends ViewBinding> extends BaseBindingBottomSheet<T> implements GeneratedComponentManager<Object> {

    /**
     * Volatile, so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    
    /**
     * Built on first attach and then reused. getContext returns it in place of the raw host
     * context.
     */
    public ContextWrapper contextWrapper;
    /**
     * Set from FragmentGetContextFix when the wrapper is built. While true, getContext keeps
     * returning the wrapper even after the host context is gone.
     */
    public boolean hasInjectedContext;
    /**
     * Keeps injection to the first attach, even when both onAttach overloads run.
     */
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            hasInjectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Fails with the given message if the sheet is re-attached to a different activity than
        // the one its existing wrapper came from.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            // Set before injecting, so a later attach callback skips injection.
            injected = true;
            ((EffectSheetInjector) generatedComponent()).injectInto((EffectBottomSheet) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((EffectSheetInjector) generatedComponent()).injectInto((EffectBottomSheet) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone wraps the base inflater's context, so views inflated for this sheet resolve
        // fragment-level Hilt bindings.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked lock. The outer check avoids locking once the manager exists, and the
        // inner check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory with Hilt's, so view models owned by this fragment can be
        // injected.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // When detached with the flag false, no context is reported, matching plain Fragment
        // behaviour.
        if (super.getContext() == null && !hasInjectedContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }
}
