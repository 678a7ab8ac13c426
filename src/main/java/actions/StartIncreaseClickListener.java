package actions;

import android.view.View;

import com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.GarsaTecActivity;

/**
 * GarsaTecActivity's start-increase button: moves the start handle one step (100 ms) right,
 * keeping the gap to the end handle.
 */
public final class StartIncreaseClickListener implements View.OnClickListener {
    public final GarsaTecActivity activity;

    public StartIncreaseClickListener(Object target, int mode) {
        this.activity = (GarsaTecActivity) target;
    }

    @Override
    public void onClick(View view) {
        activity.increaseStartHandle();
        activity.updateTimeDisplay();
    }
}
