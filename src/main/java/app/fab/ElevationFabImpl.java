/*
 * Floating action button behaviour that drives elevation through a StateListAnimator. j builds one
 * animator per state with createElevationAnimator and installs the set on the button held in q. It
 * keeps a reference in stateAnimator so later calls replace only the animator this class
 * installed. f fills outRect, deferring to the superclass when the owner's D flag is set, and
 * shouldApplyPadding tests the same two conditions f uses.
 */
package app.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.d_2;

import java.util.ArrayList;

public final class ElevationFabImpl extends d_2 {
    /**
     * Starts null, so j installs an animator only when the button has none yet; after that it must
     * equal the button's current animator for j to rebuild.
     */
    public StateListAnimator stateAnimator;

    public ElevationFabImpl(
            FloatingActionButton view, FloatingActionButton.b_2 shadowViewDelegate) {
        super(view, shadowViewDelegate);
    }

    @Override
    public final void i(int[] states) {

    }

    @Override
    public final float e() {
        return this.q.getElevation();
    }

    @Override
    public final void f(Rect outRect) {
        FloatingActionButton.b_2 owner = (FloatingActionButton.b_2) this.r;
        if (owner.this$0.D) {
            super.f(outRect);
        } else {
            boolean enabled = b;
            FloatingActionButton view = this.q;
            int i = 0;
            boolean applyInset = true;
            // The inset stays zero unless flag b is set and the size dimension is negative; then
            // it is half the negated size, so -40 gives 20 on every side.
            if (!enabled || view.getSizeDimension() >= 0) {
                applyInset = false;
            }
            if (applyInset) {
                i = (0 - view.getSizeDimension()) / 2;
            }
            outRect.set(i, i, i, i);
        }
    }

    @Override
    public final void g() {

    }

    @Override
    public final void h() {
        this.n();
        throw null;
    }

    @Override
    public final void j(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        AnimatorSet animator;
        FloatingActionButton view = this.q;
        // Rebuild the state animator only while the view still uses the one set here
        if (view.getStateListAnimator() == this.stateAnimator) {

            // A StateListAnimator plays the first added entry whose state spec matches, so the
            // order C, D, E, F, G, H sets priority among overlapping states.
            StateListAnimator stateAnimator = new StateListAnimator();
            // C gets pressedTranslationZ; D, E and F share hoveredFocusedTranslationZ.
            animator = createElevationAnimator(elevation, pressedTranslationZ);
            stateAnimator.addState(d_2.C, animator);
            animator = createElevationAnimator(elevation, hoveredFocusedTranslationZ);
            stateAnimator.addState(d_2.D, animator);
            animator = createElevationAnimator(elevation, hoveredFocusedTranslationZ);
            stateAnimator.addState(d_2.E, animator);
            animator = createElevationAnimator(elevation, hoveredFocusedTranslationZ);
            stateAnimator.addState(d_2.F, animator);
            animator = new AnimatorSet();
            ArrayList<Animator> animations = new ArrayList<>();
            animations.add(ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(0));
            int sdk = Build.VERSION.SDK_INT;
            // On API 24 and lower an extra 100 ms step, holding the current translationZ, runs
            // before the drop to zero.
            if (sdk <= 24) {
                animations.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, view.getTranslationZ()).setDuration(100));
            }
            animations.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, 0.0f).setDuration(100));
            // Sequential, so elevation jumps first and translationZ then eases to 0 over 100 ms.
            animator.playSequentially(animations.toArray(new Animator[0]));
            animator.setInterpolator(d_2.x);
            stateAnimator.addState(d_2.G, animator);
            animator = createElevationAnimator(0.0F, 0.0F);
            stateAnimator.addState(d_2.H, animator);
            this.stateAnimator = stateAnimator;

            view.setStateListAnimator(stateAnimator);
        }
        if (shouldApplyPadding()) {
            this.n();
            throw null;
        }
    }

    @Override
    public final void l() {

    }

    @Override
    public final void m() {

    }

    public final boolean shouldApplyPadding() {
        return ((FloatingActionButton.b_2) this.r).this$0.D || (b && q.getSizeDimension() < 0);
    }

    /**
     * Elevation is set at once (duration 0) while translationZ animates over 100 ms, and both use
     * the shared d_2.x interpolator.
     */
    public final AnimatorSet createElevationAnimator(float elevation, float translationZ) {
        AnimatorSet animatorSet = new AnimatorSet();
        FloatingActionButton view = this.q;
        animatorSet.play(ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(0)).with(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, translationZ).setDuration(100));
        animatorSet.setInterpolator(d_2.x);
        return animatorSet;
    }
}
