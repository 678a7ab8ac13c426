package cutter;

/**
 * AudioPreviewSeekBar's listener: the cursor was moved by the user to timeMs.
 */
public interface CutterListener {
    void onCursorMoved(int timeMs);
}
