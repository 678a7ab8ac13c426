/*
 * Ends a press-and-hold repeat in GarsaTecActivity. When the gesture's action is ACTION_UP or
 * ACTION_CANCEL and the view model's repeating flag is set, the flag is cleared.
 */
package app.torvira;

import android.view.MotionEvent;
import android.view.View;

import com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.GarsaTecActivity;
import kotlin.jvm.internal.Intrinsics;

public final class AudioCutTouchListener implements View.OnTouchListener {
    public final GarsaTecActivity activity;

    public AudioCutTouchListener(GarsaTecActivity garsaTecActivity) {
        this.activity = garsaTecActivity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        GarsaTecActivity garsaTecActivity= this.activity;
        Intrinsics.checkNotNullParameter(garsaTecActivity, "this$0");
        // Stop the repeat once the finger is lifted or the gesture is cancelled.
        if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && garsaTecActivity.getViewModel().repeating) {
            garsaTecActivity.getViewModel().repeating = false;
        }
        // Returning false leaves the event unconsumed, so the view's own touch, click and
        // long-click handling still runs.
        return false;
    }
}
