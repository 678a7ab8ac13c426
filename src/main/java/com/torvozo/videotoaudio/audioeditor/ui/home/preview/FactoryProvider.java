/*
 * Zero-argument function that gives ViewModelLazy the host activity's default ViewModel factory,
 * looked up again each time it is invoked.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.preview;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FactoryProvider extends Lambda implements Function0 {
    public FactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.host = componentActivity;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory = this.host.getDefaultViewModelProviderFactory();
        // A null factory fails here with a null-pointer error that names the call, instead of
        // reaching ViewModelLazy as null.
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        return factory;
    }

    public final ComponentActivity host;
}
