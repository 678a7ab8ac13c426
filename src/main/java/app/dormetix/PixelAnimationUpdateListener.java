package app.dormetix;

import android.animation.ValueAnimator;

import com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.customview.dormetix.DormeTixSeekBar;

/**
 * Slides the progress thumb to a tapped position: each animated pixel value becomes the thumb's
 * drag offset (touch mode 0), until SeekBarResetListener commits the target.
 */
public final class PixelAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final DormeTixSeekBar seekBar;

    public PixelAnimationUpdateListener(DormeTixSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        seekBar.touchMode = 0;
        seekBar.dragOffset = (Float) animation.getAnimatedValue();
        seekBar.invalidate();
    }
}
