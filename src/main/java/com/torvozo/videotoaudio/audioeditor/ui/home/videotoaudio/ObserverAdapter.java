/*
 * Adapts a one-argument function to a LiveData Observer: onChanged forwards each value to the
 * wrapped function. equals accepts any object that is both an Observer and an f and compares what
 * its a() returns, so two adapters around the same function are equal and share a hash code.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio;

import ag.l_2;

import androidx.lifecycle.Observer;

import app.util.f;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverAdapter implements Observer, f {
    public final l_2 function;

    public ObserverAdapter(l_2 function) {
        this.function = function;
    }

    @Override
    public final l_2 a() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.a(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean areEqual;
        if (!(obj instanceof Observer) || !(obj instanceof f)) {
            return false;
        }
        areEqual = Intrinsics.areEqual(this.function, ((f) obj).a());
        return areEqual;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
