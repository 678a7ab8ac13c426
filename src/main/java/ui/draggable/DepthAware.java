package ui.draggable;

/**
 * A view holder that keeps its drag state as an int level.
 */
public interface DepthAware {
    int getLevel();

    void setLevel(int level);
}
