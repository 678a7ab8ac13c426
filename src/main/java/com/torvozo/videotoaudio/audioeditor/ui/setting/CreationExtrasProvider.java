/*
 * Supplies the activity's default ViewModel creation extras as a no-argument Kotlin function, read
 * from the activity each time invoke is called, for use as the extras producer of a lazily built
 * ViewModel.
 */
package com.torvozo.videotoaudio.audioeditor.ui.setting;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public CreationExtrasProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        CreationExtras extras = this.activity.getDefaultViewModelCreationExtras();
        return extras;
    }
}
