/*
 * Before each draw, compares the button's rotation with impl.j; on a change it stores the new
 * value and calls impl.m(). Returning true lets the draw go ahead.
 */
package app.fab;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.d_2;

public final class FabPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final d_2 impl;

    public FabPreDrawListener(d_2 impl) {
        this.impl = impl;
    }

    @Override
    public final boolean onPreDraw() {
        d_2 impl = this.impl;
        float rotation = impl.q.getRotation();
        if (impl.j != rotation) {
            impl.j = rotation;
            impl.m();
        }
        return true;
    }
}
