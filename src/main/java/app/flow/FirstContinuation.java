/*
 * Holds the resume state of a suspending first call: the step label, the resumed value, the
 * reference cell and the ThrowingCollector that fills it. On resumption, invokeSuspend records the
 * value, sets the top bit of label and passes this object to ym.e.
 */
package app.flow;

import kotlin.jvm.internal.Ref.ObjectRef;

import com.google.android.gms.internal.ads.ym;

import continuations.ContinuationImpl;
import continuations.DebugMetadata;

import coroutines.Continuation;

@DebugMetadata(c="kotlinx.coroutines.flow.FlowKt__ReduceKt", f="Reduce.kt", l={183}, m="first")
public final class FirstContinuation<T> extends ContinuationImpl {
    public int label;
    public ObjectRef ref;
    public ThrowingCollector collector;
    public Object result;

    public FirstContinuation(Continuation<? super FirstContinuation> continuation) {
        super((Continuation)continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return ym.e(null, this);
    }
}
