/*
 * Bridges the fragment into Hilt. On attach it wraps the context, lazily builds a
 * FragmentComponentManager and injects the instance, which must be a MergeAudioFragment for the
 * cast to succeed. getContext and the layout inflater both hand out the wrapped context, and the
 * view model factory is routed through Hilt's fragment factory. The injected flag limits injection
 * to one run even when both onAttach overloads are called.
 */
package app.export2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.viewbinding.ViewBinding;

// Hilt base that wraps the fragment context and injects MergeAudioFragment once on attach.
public abstract class BaseHiltFragment<T extends ViewBinding> extends BaseFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked creation in generatedComponent() publishes a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards creation of componentManager in generatedComponent().
     */
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ContextWrapper contextWrapper;
    /**
     * Holds the get-context-fix flag; when it is true, getContext builds and returns the wrapper
     * even before super has a context.
     */
    public boolean contextInitialized;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent())
                    .inject((MergeAudioFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // A second attach is accepted only if the wrapper was built from this same activity; a
        // fragment moved to a new activity fails here.
        Preconditions.checkState(wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent())
                    .inject((MergeAudioFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater see the Hilt wrapper as their context.
        return layoutInflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater,
                        this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the second test inside the lock stops two threads that both saw null
        // from building two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        // Reached when super has a context or the flag allows it; the wrapper is created once and
        // reused afterwards.
        ensureContextWrapper();
        return this.contextWrapper;
    }

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
