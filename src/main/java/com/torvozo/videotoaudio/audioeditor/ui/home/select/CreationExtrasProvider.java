/*
 * Wraps a component activity as a zero-argument function that returns the activity's default
 * view-model creation extras. A lazy view-model holder can then read them only when it first
 * builds its view model.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.select;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<Object> implements Function0<Object> {
    public final ComponentActivity activity;

    public CreationExtrasProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras = this.activity.getDefaultViewModelCreationExtras();
        // A null result throws here instead of being handed to the holder.
        Intrinsics.checkNotNullExpressionValue(creationExtras, "this.defaultViewModelCreationExtras");
        return creationExtras;
    }
}
