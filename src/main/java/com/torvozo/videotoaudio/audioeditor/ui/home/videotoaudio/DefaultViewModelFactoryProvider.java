/*
 * Returns the activity's default ViewModelProvider.Factory from i(). VideoToAudioActivity passes
 * it to its ViewModelLazy as the factory producer, so the factory is fetched on the first
 * getViewModel() call rather than while the activity is being constructed.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryProvider extends Lambda implements ag.a_2 {
    public final ComponentActivity activity;

    public DefaultViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object i() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
