/*
 * Holds the resume state of an onSubscription call on a FlowOwner: the step label, the resumed
 * value, a saved owner and a SafeCollector. On resumption, invokeSuspend records the value, sets
 * the top bit of label and calls owner.onSubscription again with this continuation.
 */
package app.flow;

import continuations.ContinuationImpl;
import continuations.DebugMetadata;

import coroutines.Continuation;

import internal.SafeCollector;

@DebugMetadata(c="kotlinx.coroutines.flow.SubscribedFlowCollector", f="Share.kt", l={419, 423}, m="onSubscription")
public final class SubscribedContinuation extends ContinuationImpl {
    public int label;
    public FlowOwner savedOwner;
    public SafeCollector safeCollector;
    public Object result;
    public final FlowOwner<Object> owner;

    public SubscribedContinuation(FlowOwner<Object> flowOwner, Continuation<? super SubscribedContinuation> continuation) {
        super((Continuation)continuation);
        this.owner = flowOwner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.onSubscription(this);
    }
}
