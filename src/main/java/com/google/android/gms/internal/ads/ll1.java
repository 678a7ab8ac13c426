/*
 * Subclass of rl1 that passes all ten arguments up to rl1, keeps uu in E, and in p calls E.V0 with
 * b8.b_2.x.
 */
package com.google.android.gms.internal.ads;

public final class ll1 extends rl1 {
    public final uu0 E;

    public ll1(js0 js, gx0 gx, ys0 ys, ft0 ft, jt0 jt, yu0 yu, xt0 xt, xx0 xx, uu0 uu, us0 us) {
        super(js, gx, ys, ft, jt, yu, xt, xx, uu, us);
        this.E = uu;
    }

    @Override
    public final void p() {
        b8.b_2 value = b8.b_2.x;
        this.E.V0(value);
    }
}
