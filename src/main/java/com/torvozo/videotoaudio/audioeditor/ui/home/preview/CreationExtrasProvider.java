/*
 * Hands the activity's default view-model creation extras to a lazy view-model lookup. The extras
 * are read when invoke runs, not when the provider is built.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.preview;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final ComponentActivity activity;

    public CreationExtrasProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras = this.activity.getDefaultViewModelCreationExtras();
        // If the activity returns null, this throws at once, so the lookup never receives a
        // missing value.
        Intrinsics.checkNotNullExpressionValue(creationExtras, "this.defaultViewModelCreationExtras");
        return creationExtras;
    }
}
