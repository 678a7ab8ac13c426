/*
 * Returns the activity's ViewModelStore from i(). As the store producer of VideoToAudioActivity's
 * ViewModelLazy, it keeps the ViewModel in that store, so the ViewModel survives configuration
 * changes and is cleared when the activity finishes.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements ag.a_2 {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object i() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
