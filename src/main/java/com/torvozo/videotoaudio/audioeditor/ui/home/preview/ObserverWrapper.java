/*
 * Adapts a Kotlin one-argument function to a LiveData Observer: each change is passed straight to
 * the wrapped function, and equality and hash code follow that function, not the wrapper.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.preview;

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
        return function;
    }

    @Override
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Any other Observer that also exposes its function delegate is equal when the two
        // functions are equal, so two wrappers around one function match each other.
        if (obj instanceof Observer && (obj instanceof FunctionAdapter)) {
            Object otherFunction = ((FunctionAdapter) obj).getFunctionDelegate();
            return Intrinsics.areEqual(function, otherFunction);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }
}
