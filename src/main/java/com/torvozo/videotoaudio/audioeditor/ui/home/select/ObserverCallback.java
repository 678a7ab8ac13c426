/*
 * Adapts a one-argument function into a LiveData observer: each value given to onChanged goes
 * straight to the wrapped function. Equality and hash code follow the wrapped function, so two
 * adapters around the same function compare equal and hash alike.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.select;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverCallback implements Observer, FunctionAdapter {
    public final Function1 function;

    public ObserverCallback(Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean equals(Object other) {
        // Only an object that is both an observer and a function adapter can match; anything else,
        // including null, is unequal.
        if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(this.function, ((FunctionAdapter) other).getFunctionDelegate());
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }
}
