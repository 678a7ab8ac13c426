/*
 * Zero-argument function that gives ViewModelLazy the host activity's ViewModelStore, where the
 * ViewModel is kept across configuration changes.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.preview;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StoreProvider extends Lambda implements Function0 {
    public StoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.host = componentActivity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore store = this.host.getViewModelStore();
        // Fails with a null-pointer error that names the call rather than returning null.
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }

    public final ComponentActivity host;
}
