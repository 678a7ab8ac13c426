/*
 * Zero-argument function that gives ViewModelLazy the host activity's default creation extras,
 * read fresh from the activity each time it is invoked.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.preview;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExtrasProvider extends Lambda implements Function0 {
    public ExtrasProvider(ComponentActivity componentActivity) {
        super(0);
        this.host = componentActivity;
    }

    @Override
    public final Object invoke() {
        CreationExtras extras = host.getDefaultViewModelCreationExtras();
        // A null from the activity stops here with a null-pointer error that names the call, so
        // null is never passed on to the ViewModel factory.
        Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
        return extras;
    }

    public final ComponentActivity host;
}
