/*
 * Sets the select screen's animated view to a uniform scale on each frame, using the running
 * ValueAnimator's float value.
 */
package app.select

import android.animation.ValueAnimator
import com.torvozo.videotoaudio.audioeditor.ui.home.select.SelectVideoActivity
import databinding.ActivitySelectVideoBinding as SelectVideoBinding

class ScaleUpdateListener(private val activity: SelectVideoActivity) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Both axes take the same animated value, so the view keeps its proportions; a non-Float
     * animated value fails the cast.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        (activity.binding as SelectVideoBinding).animatedView.scaleX = (animation.animatedValue as Float)
        (activity.binding as SelectVideoBinding).animatedView.scaleY = (animation.animatedValue as Float)
    }
}
