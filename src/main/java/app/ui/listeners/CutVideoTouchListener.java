package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import com.torvozo.videotoaudio.audioeditor.ui.home.cutvideo.CutVideoActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.cutvideo.CutVideoViewModel;

public final class CutVideoTouchListener implements View.OnTouchListener {
    public final CutVideoActivity activity;

    public CutVideoTouchListener(CutVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Clears the hold flag (repeating) once the finger is lifted or the gesture is cancelled, which ends HoldRepeater.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            ViewModelLazy viewModelLazy = activity.viewModel;
            // ACTION_UP and ACTION_CANCEL (action 3) both reset the flag.
            if (((CutVideoViewModel) viewModelLazy.getValue()).repeating) {
                ((CutVideoViewModel) viewModelLazy.getValue()).repeating = false;
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
