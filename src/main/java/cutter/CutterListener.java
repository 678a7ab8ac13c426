package cutter;

/**
 * Told the time (ms) the user drags the preview wave's cursor to.
 */
public interface CutterListener {
    void onCursorMoved(int progress);
}
