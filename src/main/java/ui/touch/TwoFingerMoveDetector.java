/*
 * Turns touch events into movement of the pointers' average position. updateTranslation, called by
 * the base class on DOWN and on each in-progress MOVE, stores a copy of the event, computes the
 * focus of the current and previous events, and adds the step to totalTranslation. The listener
 * gets start, move and end calls from the base class; EmptyListener leaves only the move callback
 * open to override.
 */
package ui.touch;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.customview.dormetix.DormeTixSeekBar;

public final class TwoFingerMoveDetector extends TwoFingerGestureDetector {
    /**
     * Used as lastTranslation whenever the pointer count changes, so that one object is shared by
     * every instance.
     */
    public final static PointF ZERO_OFFSET = new PointF();
    public final Listener listener;
    /**
     * Sum of every step since construction; no code here resets it between gestures.
     */
    public final PointF totalTranslation = new PointF();
    public PointF previousFocus;
    public PointF currentFocus;
    public PointF lastTranslation = new PointF();

    /**
     * Averages all pointer coordinates: pointers at (0,0) and (100,40) give a focus of (50,20).
     */
    public static PointF computeFocus(MotionEvent event) {
        float x = 0.0f;
        float y = 0.0f;
        final int count = event.getPointerCount();
        for (int i = 0; i < count; ++i) {
            x += event.getX(i);
            y += event.getY(i);
        }
        return new PointF(x / count, y / count);
    }

    public TwoFingerMoveDetector(Listener listener) {
        this.listener = listener;
    }

    public final void updateTranslation(MotionEvent event) {
        final MotionEvent prev = previousEvent;

        if (currentEvent != null) {
            currentEvent.recycle();
            currentEvent = null;
        }

        currentEvent = MotionEvent.obtain(event);
        long eventTime = event.getEventTime();
        // prev must be non-null; the base class calls this method only after previousEvent is set.
        long prevTime = prev.getEventTime();

        // The action index is 0 for a plain DOWN or MOVE, so the first pointer's pressure is used.
        currentPressure = event.getPressure(event.getActionIndex());
        previousPressure = prev.getPressure(prev.getActionIndex());

        final MotionEvent previousEvent = this.previousEvent;

        currentFocus = computeFocus(event);
        previousFocus = computeFocus(previousEvent);

        // A change in pointer count would make the focus jump, so no movement is counted then
        final boolean skipNextMoveEvent = previousEvent.getPointerCount() != event.getPointerCount();
        // Example: with two pointers in both events, a focus moving from (50,20) to (60,15) gives
        // a step of (10,-5).
        this.lastTranslation = skipNextMoveEvent ?
            ZERO_OFFSET :
            new PointF(
                this.currentFocus.x - previousFocus.x,
                this.currentFocus.y - previousFocus.y);

        totalTranslation.x += lastTranslation.x;
        totalTranslation.y += lastTranslation.y;
    }

    /**
     * Driven by TwoFingerGestureDetector: start on the first MOVE, move for each MOVE whose
     * pressure ratio passes, and end on UP or CANCEL.
     */
    public interface Listener {
        void onGestureStart();
        void onGestureMove(TwoFingerMoveDetector detector);
        void onGestureEnd();
    }

    public static class EmptyListener implements Listener {


        @Override
        public final void onGestureStart() {}

        @Override
        public void onGestureMove(TwoFingerMoveDetector detector) {}

        @Override
        public final void onGestureEnd() {}
    }
}
