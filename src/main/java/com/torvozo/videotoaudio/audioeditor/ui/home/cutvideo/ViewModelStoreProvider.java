/*
 * Deferred supplier of the activity's ViewModelStore for ViewModelLazy. i fetches the store on
 * each call, so the lazily created view model is kept in that activity's store.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.cutvideo;

import ag.a_2;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements a_2 {
    public final ComponentActivity activity;

    @Override
    public final Object i() {
        ViewModelStore viewModelStore = activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
