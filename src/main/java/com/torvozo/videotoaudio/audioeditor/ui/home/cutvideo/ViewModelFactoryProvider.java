/*
 * Deferred supplier of the activity's default ViewModelProvider.Factory. CutVideoActivity hands it
 * to ViewModelLazy as the factory producer, so the factory is fetched from the activity only when
 * i is called.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.cutvideo;

import ag.a_2;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements a_2 {
    public final ComponentActivity activity;

    @Override
    public final Object i() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }

    public ViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
