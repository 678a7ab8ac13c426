package app.export3;

import android.util.Log;

import r6.a0_2;

import y4.n2_2;
import y4.q2_2;

import z4.b_2;

/**
 * Every callback is empty except two. S logs the error message, and a0 only passes eventTime to
 * bg.k_2.e. Because the other bodies are empty, attaching this listener adds error logging and
 * nothing more.
 */
public final class EmptyPlayerEventListener implements b_2 {
    @Override
    public final void a(c5.g_2 g_2) {

    }

    @Override
    public final void b(a0_2 a0_2) {

    }

    @Override
    public final void A() {

    }

    @Override
    public final void B() {

    }

    @Override
    public final void C() {

    }

    @Override
    public final void D() {

    }

    @Override
    public final void E() {

    }

    @Override
    public final void F() {

    }

    @Override
    public final void G() {

    }

    @Override
    public final void H() {

    }

    @Override
    public final void I() {

    }

    @Override
    public final void J() {

    }

    @Override
    public final void K() {

    }

    @Override
    public final void L() {

    }

    @Override
    public final void M() {

    }

    @Override
    public final void N(b_2.a_2 eventTime, b6.u_2 trackGroups) {

    }

    @Override
    public final void O() {

    }

    @Override
    public final void P() {

    }

    @Override
    public final void Q() {

    }

    @Override
    public final void R() {

    }

    /**
     * Only the message is logged, under tag naoh. The event time and the stack trace are not
     * recorded.
     */
    @Override
    public final void S(b_2.a_2 eventTime, n2_2 error) {
        bg.k_2.e(eventTime, "eventTime");
        bg.k_2.e(error, "error");
        Log.d("naoh", "onPlayerError: " + error.getMessage());
    }

    @Override
    public final void T() {

    }

    @Override
    public final void U() {

    }

    @Override
    public final void V(b6.u_2 tracks) {

    }

    @Override
    public final void W() {

    }

    @Override
    public final void X() {

    }

    @Override
    public final void Y() {

    }

    @Override
    public final void Z() {

    }

    /**
     * playbackState is received but never used.
     */
    @Override
    public final void a0(b_2.a_2 eventTime, int playbackState) {
        bg.k_2.e(eventTime, "eventTime");
    }

    @Override
    public final void b0() {

    }

    @Override
    public final void c() {

    }

    @Override
    public final void c0() {

    }

    @Override
    public final void d() {

    }

    @Override
    public final void d0() {

    }

    @Override
    public final void e() {

    }

    @Override
    public final void e0() {

    }

    @Override
    public final void f() {

    }

    @Override
    public final void f0() {

    }

    @Override
    public final void g(int reason) {

    }

    @Override
    public final void g0() {

    }

    @Override
    public final void h() {

    }

    @Override
    public final void h0() {

    }

    @Override
    public final void i() {

    }

    @Override
    public final void i0() {

    }

    @Override
    public final void j() {

    }

    @Override
    public final void j0() {

    }

    @Override
    public final void k() {

    }

    @Override
    public final void k0() {

    }

    @Override
    public final void l() {

    }

    @Override
    public final void l0() {

    }

    @Override
    public final void m() {

    }

    @Override
    public final void m0() {

    }

    @Override
    public final void n() {

    }

    @Override
    public final void n0() {

    }

    @Override
    public final void o() {

    }

    @Override
    public final void p() {

    }

    @Override
    public final void q() {

    }

    @Override
    public final void r() {

    }

    @Override
    public final void s(q2_2 info, b_2.b_3 reason) {

    }

    @Override
    public final void t() {

    }

    @Override
    public final void u() {

    }

    @Override
    public final void v() {

    }

    @Override
    public final void w() {

    }

    /**
     * The reason and the new position are ignored.
     */
    @Override
    public final void x(b_2.a_2 eventTime, int reason, long newPosition) {

    }

    @Override
    public final void y() {

    }

    @Override
    public final void z() {

    }
}
