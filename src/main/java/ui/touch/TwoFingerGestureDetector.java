/*
 * Base state machine for one touch gesture, feeding its subclass TwoFingerMoveDetector.
 * onTouchEvent sends each event, by masked action, to a start handler while inProgress is false
 * and to an in-progress handler afterwards. A DOWN stores a copy of the event as previousEvent and
 * seeds the translation. The first MOVE calls onGestureStart, later MOVEs update the translation
 * and notify the listener, and UP or CANCEL end the gesture and recycle the stored copies. Both
 * handlers cast this to TwoFingerMoveDetector, so the class works only as that subclass.
 */
package ui.touch;

import android.view.MotionEvent;

/**
 * Tracks a touch gesture from its first move until the finger goes up or the
 * gesture is cancelled, and reports it to the {@link TwoFingerMoveDetector} listener.
 */
public abstract class TwoFingerGestureDetector {

    /**
     * Copy of the event that the next move is measured against. Every copy here comes from
     * MotionEvent.obtain and is recycled before the field is replaced or cleared.
     */
    public MotionEvent previousEvent;
    public MotionEvent currentEvent;
    /**
     * Filled by updateTranslation; the ratio of current to previous pressure decides whether a
     * move is reported.
     */
    public float currentPressure;
    public float previousPressure;
    public boolean inProgress;


    public final void onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Masking strips the pointer index bits, so a second finger going down or up arrives as a
        // pointer action code that neither switch handles, and it is ignored.
        final int maskedAction = action & MotionEvent.ACTION_MASK;

        if (!inProgress) {
            handleStartProgressEvent(maskedAction, event);
        } else {
            handleInProgressEvent(maskedAction, event);
        }
    }

    private void handleStartProgressEvent(int actionCode, MotionEvent event) {
        TwoFingerMoveDetector detector = (TwoFingerMoveDetector) this;
        switch (actionCode) {
            case MotionEvent.ACTION_DOWN: {
                // Finish previous gesture
                if (previousEvent != null) {
                    previousEvent.recycle();
                    previousEvent = null;
                }
                if (currentEvent != null) {
                    currentEvent.recycle();
                    currentEvent = null;
                }
                inProgress = false;

                // Starting new gesture
                previousEvent = MotionEvent.obtain(event);
                // updateTranslation reads previousEvent, so it must run after the copy above; here
                // both focuses come from the same event, giving a zero step.
                detector.updateTranslation(event);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // A MOVE with no earlier DOWN still starts the gesture, leaving previousEvent
                // null.
                detector.listener.onGestureStart();
                inProgress = true;
                break;
            }
        }

    }


    private void handleInProgressEvent(int actionCode, MotionEvent event) {
        TwoFingerMoveDetector detector = (TwoFingerMoveDetector) this;
        switch (actionCode) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // Gesture ended
                detector.listener.onGestureEnd();

                if (previousEvent != null) {
                    previousEvent.recycle();
                    previousEvent = null;
                }
                if (currentEvent != null) {
                    currentEvent.recycle();
                    currentEvent = null;
                }
                inProgress = false;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // Covers a gesture started without a DOWN; updateTranslation would otherwise read
                // a null previous event.
                if (previousEvent == null) {
                    break;
                }
                detector.updateTranslation(event);

                // Example: pressures of 0.6 now and 0.8 before give 0.75, and the move is
                // reported; 0.5 over 0.8 gives 0.625, and previousEvent is kept. A previous
                // pressure of 0 gives NaN when the current pressure is also 0, which fails the
                // test, or infinity otherwise, which passes.
                float pf = currentPressure / previousPressure;
                if (pf > 0.67f) {
                    detector.listener.onGestureMove(detector);

                    // The listener is called while previousEvent still holds the older event; only
                    // afterwards does it become a copy of this one.
                    previousEvent.recycle();
                    previousEvent = MotionEvent.obtain(event);
                }

                break;
            }
        }
    }
}
