/*
 * Adapts a one-argument Kotlin function to an androidx Observer: each onChanged hands the new
 * value straight to the function, and the same function is exposed as the adapter's delegate.
 */
package com.torvozo.videotoaudio.audioeditor.ui.setting;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverWrapper implements Observer, FunctionAdapter {
    public final Function1 function;

    public ObserverWrapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    /**
     * Equality and hash rest only on the wrapped function, so two wrappers around the same
     * function instance are equal; any object that is not both an Observer and a FunctionAdapter
     * is unequal.
     */
    @Override
    public final boolean equals(Object other) {
        boolean same;
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            same = Intrinsics.areEqual(this.function, ((FunctionAdapter) other).getFunctionDelegate());
        } else {
            same = false;
        }

        return same;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
