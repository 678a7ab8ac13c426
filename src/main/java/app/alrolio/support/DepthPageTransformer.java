/*
 * Animates ViewPager2 pages by position: pages more than one page away, or at a NaN position, are
 * hidden, and the rest are scaled down to no less than 90%, shifted sideways and faded toward half
 * opacity.
 */
package app.alrolio.support;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class DepthPageTransformer implements ViewPager2.PageTransformer {
    @Override
    public final void transformPage(View view, float f) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (f < -1.0f || !(f <= 1.0f)) {
            view.setAlpha(0.0f);
            return;
        }
        // Scale falls from 1 at f=0 to its 0.9 floor at |f|=0.1; e.g. f=0.5 with width 1000 and
        // height 2000 gives scale 0.9, shift 50+50=100 and alpha 0.5.
        float max = Math.max(0.9f, 1 - Math.abs(f));
        float f2 = 1 - max;
        float f3 = 2;
        float f4 = (width * f2) / f3;
        float f5 = ((height * f2) / f3) / f3;
        view.setTranslationX(f < 0.0f ? f4 - f5 : f4 + f5);
        view.setScaleX(max);
        view.setScaleY(max);
        view.setAlpha(((max - 0.9f) / (1 - 0.9f)) * (1.0f - 0.5f) + 0.5f);
    }
}
