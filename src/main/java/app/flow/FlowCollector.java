/*
 * Receiving side of a flow: emit takes one value plus the continuation of the suspending call.
 */
package app.flow;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public interface FlowCollector<T> {
    public Object emit(T value, Continuation<? super Unit> continuation);
}
