package listeners;

import android.view.View;

import com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.GarsaTecActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.customview.dormetix.DormeTixSeekBar;

import databinding.CutAudioBinding;

/**
 * GarsaTecActivity's end-increase button: moves the end handle one step (100 ms) right, up to the
 * track's end, as the held button's repeat does.
 */
public final class EndIncreaseClickListener implements View.OnClickListener {
    public final GarsaTecActivity activity;

    public EndIncreaseClickListener(int mode, Object target) {
        this.activity = (GarsaTecActivity) target;
    }

    @Override
    public void onClick(View view) {
        DormeTixSeekBar sb = ((CutAudioBinding) activity.getBinding()).dormeTixSeekBar;
        if (sb.endProgress < sb.maxProgress) {
            sb.endProgress = sb.endProgress + 1;
            sb.invalidate();
        }
        activity.updateTimeDisplay();
    }
}
