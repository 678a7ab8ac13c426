/*
 * Slot with one state field. allocate claims the slot only while _state is null, moving it to
 * SlotState.ALLOCATED and returning true; if the slot is already set it returns false. free puts
 * the state back to null so the slot can be claimed again. Every read and write goes through the
 * static updater bound to _state.
 */
package app.flow;

import internal.AbstractSharedFlowSlot;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import states.SlotState;

public final class SharedFlowSlot extends AbstractSharedFlowSlot {
    private volatile Object _state = null;
    public static final AtomicReferenceFieldUpdater stateUpdater;

    @Override
    public final boolean allocate(Object object) {
        AtomicReferenceFieldUpdater updater = stateUpdater;
        boolean allocated;
        if (updater.get(this) != null) {
            allocated = false;
        } else {
            updater.set(this, SlotState.ALLOCATED);
            allocated = true;
        }
        return allocated;
    }

    public final void free(FlowSlot flowSlot) {
        stateUpdater.set(this, null);
    }

    static {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = AtomicReferenceFieldUpdater.newUpdater(SharedFlowSlot.class, Object.class, "_state");
        stateUpdater = atomicReferenceFieldUpdater;
    }
}
