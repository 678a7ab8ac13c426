package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import wrapper.AdapterRef;
import wrapper.ChainList;
import wrapper.PositionDelegate;
import wrapper.PositionInfo;

import ui.draggable.ChainRoot;
import ui.draggable.ChainTarget;

public final class ScrollChainUtils {

    /** Returns the first {@link ChainTarget} found searching from {@code root} downward. */
    public static ChainTarget findChainTarget(ChainRoot root, int position) {
        ChainList chain = new ChainList();
        // -1 means no chain could be built, and the chain is then empty.
        if (buildChain(root, null, null, position, chain) == -1) return null;
        // The root comes first, so the match nearest the root wins.
        for (AdapterRef adapterRef : chain.items) {
            if (ChainTarget.class.isInstance(adapterRef.adapter)) return ChainTarget.class.cast(adapterRef.adapter);
        }
        return null;
    }


    /*
     * Walks down from root through the position delegates, collecting every adapter reached in outChain.
     * Returns the resulting position, or -1 when the boundary is not reached or a payload is given.
     */
    public static int buildChain(RecyclerView.Adapter root, ChainRoot boundary, Object payload, int position, ChainList outChain) {
        PositionInfo tmp = new PositionInfo();
        // Cleared up front so a failed walk never leaves an earlier chain behind. A null outChain
        // only computes the position.
        if (outChain != null) outChain.items.clear();
        if (root == null) return -1;
        /* ---- seed chain with root ---- */
        if (outChain != null) {
            AdapterRef rootRef = new AdapterRef(root);
            outChain.items.add(rootRef);
        }
        RecyclerView.Adapter current = root;
        // With a null boundary, the walk runs until it reaches a non-delegate or a delegate that
        // yields no child.
        while (position != -1 && current != boundary) {
            if (!(current instanceof PositionDelegate)) {
                if (boundary != null) position = -1;       // could not reach boundary
                break;
            }
            PositionDelegate pd = (PositionDelegate) current;
            // Reset before each call, so a delegate that sets neither field reads as no child at
            // position -1.
            tmp.adapter = null;
            tmp.position = -1;
            pd.assignPosition(tmp, position);
            position = tmp.position;
            // A child is recorded only when it has both an adapter and a position.
            boolean validChild = tmp.adapter != null && position != -1;
            if (validChild && outChain != null) {
                AdapterRef ref = new AdapterRef(tmp.adapter);
                outChain.items.add(ref);
            }
            current = tmp.adapter;
            if (current == null) break;
        }
        if (boundary != null && current != boundary) position = -1;
        if (payload != null) position = -1;
        // Any failure empties the chain, so callers see either a complete chain or an empty one.
        if (position == -1 && outChain != null) outChain.items.clear();
        return position;
    }

    /** Maps a position from the boundary's entry in {@code chain} back up to the target's entry. */
    public static int propagateChain(ChainList chain, ChainRoot boundary, RecyclerView.Adapter target, int startPos) {
        ArrayList<AdapterRef> list = chain.items;
        int size = list.size();

        // A null boundary means the last entry and a null target means the first. The target must
        // not sit below the boundary.
        int targetIdx = boundary == null ? size - 1 : -1;  /* default to last element if boundary is null */
        int fromIdx = target == null ? 0 : -1;

        /* find indices of boundary and target in a single loop */

        int k = 0;
        if (boundary != null || target != null) for (; k < size; k++) {
            AdapterRef adapterRef = list.get(k);
            if (boundary != null && adapterRef.adapter == boundary) targetIdx = k;
            if (target != null && adapterRef.adapter == target) fromIdx = k;
        }
        if (targetIdx == -1 || fromIdx == -1 || fromIdx > targetIdx) return -1;

        int pos = startPos;
        // Walks upward from the boundary entry. Each parent maps its child's position, and a -1
        // stops the walk. Every parent entry must be a PositionDelegate. buildChain chains meet
        // this, because only delegates add children.
        for (int i = targetIdx; i > fromIdx; i--) {
            AdapterRef current = list.get(i);
            AdapterRef parent = list.get(i - 1);
            PositionDelegate pd = (PositionDelegate) parent.adapter;
            pos = pd.mapPosition(current, pos);
            if (pos == -1) return pos;
        }
        return pos;
    }

}
