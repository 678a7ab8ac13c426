/*
 * Holds the resume state of a suspending catchImpl call: a step label, the value it was resumed
 * with and a shared reference cell. On resumption, invokeSuspend records that value, sets the top
 * bit of label and passes this object to ym.d.
 */
package app.flow;

import kotlin.jvm.internal.Ref.ObjectRef;

import com.google.android.gms.internal.ads.ym;

import continuations.ContinuationImpl;
import continuations.DebugMetadata;

import coroutines.Continuation;

@DebugMetadata(c="kotlinx.coroutines.flow.FlowKt__ErrorsKt", f="Errors.kt", l={156}, m="catchImpl")
public final class CatchImplContinuation<T> extends ContinuationImpl {
    public ObjectRef ref;
    public Object result;
    public int label;

    public CatchImplContinuation(Continuation<? super CatchImplContinuation> continuation) {
        super((Continuation)continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return ym.d(this, null, null);
    }
}
