/*
 * Stores each emitted value in the shared ObjectRef and then throws an AbortFlowException that
 * carries this collector. emit therefore never returns normally, and the caller reads the value
 * from the ref.
 */
package app.flow;

import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.coroutines.Continuation;

import internal.AbortFlowException;

import kotlin.Unit;

public final class ThrowingCollector implements FlowCollector<Object> {
    public final ObjectRef ref$inlined;

    public ThrowingCollector(ObjectRef objectRef) {
        this.ref$inlined = objectRef;
    }

    @Override
    public final Object emit(Object object, Continuation<? super Unit> continuation) {
        this.ref$inlined.element = object;
        throw new AbortFlowException(this);
    }
}
