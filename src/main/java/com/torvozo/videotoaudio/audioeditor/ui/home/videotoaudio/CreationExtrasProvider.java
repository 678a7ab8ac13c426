/*
 * Supplies the activity's default ViewModel creation extras when i() is called.
 * VideoToAudioActivity passes it to its ViewModelLazy as the extras producer, so the extras are
 * fetched only when the ViewModel is first resolved.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements ag.a_2 {
    public final ComponentActivity activity;

    public CreationExtrasProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object i() {
        androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
