package ui.draggable;

/**
 * The drag level of one view holder.
 */
public final class DepthState {
    public int level;
}
