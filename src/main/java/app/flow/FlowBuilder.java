/*
 * A flow defined by a FlowBlock, which is stored as a two-argument function of collector and
 * continuation. The constructor only casts and stores the block.
 */
package app.flow;

import blocks.FlowBlock;

import coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class FlowBuilder<T> extends AbstractFlow<T> {
    public final Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object> block;

    public FlowBuilder(FlowBlock block) {
        this.block = (Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object>) (Function2) block;
    }
}
