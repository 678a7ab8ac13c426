/*
 * Smooth scroller for a CarouselLayoutManager whose two hooks both compare the manager's Q0 value
 * for an adapter position, taken with u.a, against its p field. The resulting scroll is horizontal
 * only.
 */
package carousel;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.q_2;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselSmoothScroller extends q_2 {
    public final CarouselLayoutManager layoutManager;

    public CarouselSmoothScroller(CarouselLayoutManager layoutManager, Context context) {
        super(context);
        this.layoutManager = layoutManager;
    }

    @Override // androidx.recyclerview.widget.q_2
    public final int f(View view, int preference) {
        CarouselLayoutManager carouselLayoutManager= this.layoutManager;
        float Q0 = carouselLayoutManager.Q0(carouselLayoutManager.u.a, RecyclerView.m_2.K(view));
        CarouselLayoutManager carouselLayoutManager2= this.layoutManager;
        // The result is p minus Q0 for the view's position, the negation of the x returned by a.
        // For example, Q0 300 and p 100 give -200.
        return (int) (carouselLayoutManager2.p - Q0);
    }

    @Override
    public final PointF a(int targetPosition) {
        if (this.layoutManager.u == null) {
            // Without u no direction can be computed, so null is returned.
            return null;
        }
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        // The same numbers give PointF(200, 0); y is always 0.
        return new PointF(carouselLayoutManager.Q0(carouselLayoutManager.u.a, targetPosition) - carouselLayoutManager.p, 0.0f);
    }
}
