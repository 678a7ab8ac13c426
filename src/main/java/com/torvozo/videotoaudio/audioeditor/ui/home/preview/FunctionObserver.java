/*
 * Wraps a one-argument function as a LiveData observer, so each emitted value is passed straight
 * to that function.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.preview;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two adapters are equal when they wrap the same function, which matches hashCode. Finding
        // or removing a registered observer therefore depends on the wrapped function, not on the
        // wrapper object.
        return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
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
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
