/*
 * When the animation ends, puts the seek bar back into an idle state. It clears the drag offset,
 * commits the stored position as progress, sets touch mode to -1 and re-enables the bar.
 */
package app.dormetix;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.customview.dormetix.DormeTixSeekBar;

public final class SeekBarResetListener extends AnimatorListenerAdapter {

    public final DormeTixSeekBar seekBar;
    public final int position;

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        seekBar.dragOffset = 0.0F;
        seekBar.progress = position;
        seekBar.touchMode = -1;
        seekBar.setEnabled(true);
        // Redraws the bar so that the reset fields show at once.
        seekBar.invalidate();
    }

    public SeekBarResetListener(DormeTixSeekBar seekBar, int position) {
        super();
        this.seekBar = seekBar;
        this.position = position;
    }
}
