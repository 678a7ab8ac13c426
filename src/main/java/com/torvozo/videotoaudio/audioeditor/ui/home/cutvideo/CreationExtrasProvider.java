/*
 * Deferred supplier of the activity's default ViewModel creation extras. CutVideoActivity passes
 * one to ViewModelLazy as its extras producer, so the extras are read from the activity only when
 * i is called.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.cutvideo;

import ag.a_2;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements a_2 {
    public final ComponentActivity activity;

    @Override
    public final Object i() {
        androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }

    public CreationExtrasProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
