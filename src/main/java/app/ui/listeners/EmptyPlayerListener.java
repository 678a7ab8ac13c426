/*
 * Gives an empty body to each z4.b_2 method it overrides. An instance can be registered wherever
 * that listener type is required, and every event it receives is dropped.
 */
package app.ui.listeners;

import b6.u_2;

import r6.a0_2;

import y4.n2_2;
import y4.q2_2;

/**
 * The class is final, holds no fields and reads no arguments, so one instance can be passed to
 * several registrations and registering it changes no state.
 */
public final class EmptyPlayerListener implements z4.b_2 {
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

    /**
     * Neither the event time nor the load data is read, so null arguments are harmless here.
     */
    @Override
    public final void N(z4.b_2.a_2 eventTime, u_2 loadData) {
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
     * The error argument is discarded: nothing is logged, rethrown or recorded.
     */
    @Override
    public final void S(z4.b_2.a_2 eventTime, n2_2 error) {
    }

    @Override
    public final void T() {
    }

    @Override
    public final void U() {
    }

    /**
     * The load data is never read, so it may be null without effect.
     */
    @Override
    public final void V(u_2 loadData) {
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
     * The counters object is never read, so its contents do not matter.
     */
    @Override
    public final void a(c5.g_2 counters) {
    }

    /**
     * The integer argument is not range-checked because nothing uses it.
     */
    @Override
    public final void a0(z4.b_2.a_2 eventTime, int i) {
    }

    @Override
    public final void b(a0_2 size) {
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
    public final void g(int i) {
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

    /**
     * Neither the player nor the events argument is queried, so this listener makes no calls back
     * into the player.
     */
    @Override
    public final void s(q2_2 player, z4.b_2.b_3 events) {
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
     * The int and long arguments go unused, so any value, negative or very large, is accepted.
     */
    @Override
    public final void x(z4.b_2.a_2 eventTime, int i, long j) {
    }

    @Override
    public final void y() {
    }

    @Override
    public final void z() {
    }
}
