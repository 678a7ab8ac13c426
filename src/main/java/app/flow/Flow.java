/*
 * Contract for anything that can be collected into a FlowCollector through one suspending call.
 */
package app.flow;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public interface Flow<T> {
    public Object collect(FlowCollector<? super T> flowCollector, Continuation<? super Unit> continuation);
}
