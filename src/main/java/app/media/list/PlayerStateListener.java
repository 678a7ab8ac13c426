package app.media.list;

import b6.u_2;

import r6.a0_2;

import y4.n2_2;
import y4.q2_2;
import y4.q_2;

import z4.b_2;
import z4.b_2.a_2;
import z4.b_2.b_3;

/**
 * Listener added to the shared player each time a preview starts. Only a0 acts. Every other
 * callback is empty, so no other player event changes the preview.
 */
public final class PlayerStateListener implements b_2 {
  public final q_2 player;

  public PlayerStateListener(q_2 player) {
      this.player = player;
  }

  @Override
  public void a0(a_2 eventTime, int playbackState) {
      bg.k_2.e(eventTime, "eventTime");
      // When playbackState is 4, b0(5, 0L) is called on the wrapped player. The cast requires that
      // player to be a y4.f. The constructor accepts any q_2, so another type would throw
      // ClassCastException here.
      if (playbackState == 4) {
          ((y4.f) player).b0(5, 0L);
      }
  }

  @Override
  public void s(q2_2 player, b_3 events) {
  }

  @Override
  public void a(c5.g_2 cueGroup) {}
  @Override
  public void g(int repeatMode) {}
  @Override
  public void h() {}
  @Override
  public void i() {}
  @Override
  public void j() {}
  @Override
  public void k() {}
  @Override
  public void l() {}
  @Override
  public void m() {}
  @Override
  public void n() {}
  @Override
  public void o() {}
  @Override
  public void p() {}
  @Override
  public void q() {}
  @Override
  public void r() {}
  @Override
  public void t() {}
  @Override
  public void u() {}
  @Override
  public void v() {}
  @Override
  public void w() {}
  @Override
  public void x(a_2 eventTime, int periodIndex, long positionMs) {}
  @Override
  public void y() {}
  @Override
  public void z() {}
  @Override
  public void A() {}
  @Override
  public void B() {}
  @Override
  public void C() {}
  @Override
  public void D() {}
  @Override
  public void E() {}
  @Override
  public void F() {}
  @Override
  public void G() {}
  @Override
  public void H() {}
  @Override
  public void I() {}
  @Override
  public void J() {}
  @Override
  public void K() {}
  @Override
  public void L() {}
  @Override
  public void M() {}
  @Override
  public void N(a_2 eventTime, u_2 mediaLoadData) {}
  @Override
  public void O() {}
  @Override
  public void P() {}
  @Override
  public void Q() {}
  @Override
  public void R() {}
  @Override
  public void S(a_2 eventTime, n2_2 playbackParameters) {}
  @Override
  public void T() {}
  @Override
  public void U() {}
  @Override
  public void V(u_2 mediaLoadData) {}
  @Override
  public void W() {}
  @Override
  public void X() {}
  @Override
  public void Y() {}
  @Override
  public void Z() {}
  @Override
  public void b(a0_2 videoSize) {}
  @Override
  public void b0() {}
  @Override
  public void c() {}
  @Override
  public void c0() {}
  @Override
  public void d() {}
  @Override
  public void d0() {}
  @Override
  public void e() {}
  @Override
  public void e0() {}
  @Override
  public void f() {}
  @Override
  public void f0() {}
  @Override
  public void g0() {}
  @Override
  public void h0() {}
  @Override
  public void i0() {}
  @Override
  public void j0() {}
  @Override
  public void k0() {}
  @Override
  public void l0() {}
  @Override
  public void m0() {}
  @Override
  public void n0() {}
}
