/*
 * A collector whose emit always throws a NullPointerException, because throw null does that for
 * every value.
 */
package app.flow;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class EmptyCollector implements FlowCollector<Object> {
    @Override
    public final Object emit(Object object, Continuation<? super Unit> continuation) {
        throw null;
    }
}
