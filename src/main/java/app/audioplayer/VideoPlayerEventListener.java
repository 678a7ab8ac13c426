package app.audioplayer;

import android.view.View;

import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewVideoActivity;

import databinding.VideoPreviewBinding;
import y4.n2_2;
import y4.q2_2;

/**
 * Listener for player events. Only playback state changes are handled, and every other event is
 * ignored.
 */
public final class VideoPlayerEventListener implements z4.b_2 {

    public final y4.q_2 player;
    public final PreviewVideoActivity activity;

    public VideoPlayerEventListener(y4.q_2 player, PreviewVideoActivity activity) {
        this.player = player;
        this.activity = activity;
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
    public final void N(z4.b_2.a_2 eventTime, b6.u_2 mediaLoadData) {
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

    @Override
    public final void S(z4.b_2.a_2 eventTime, n2_2 error) {
    }

    @Override
    public final void T() {
    }

    @Override
    public final void U() {
    }

    @Override
    public final void V(b6.u_2 mediaLoadData) {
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

    @Override
    public final void a(c5.g_2 counters) {
    }

    @Override
    public final void a0(z4.b_2.a_2 eventTime, int playbackState) {
        // state 4 is the ended state
        if (playbackState == 4) {
            ((y4.f) this.player).b0(5, 0L);
            PreviewVideoActivity activity = this.activity;
            y4.f videoPlayer = activity.player;
            // activity.player can be null, and then no pause is made.
            if (videoPlayer != null) {
                videoPlayer.pause();
            }
            View view = ((VideoPreviewBinding) activity.getBinding()).playButton;
            y4.f currentPlayer = activity.player;
            // The button is activated only when a player exists and is not playing. With no player
            // it stays inactive.
            view.setActivated((currentPlayer != null) && !currentPlayer.isPlaying());
        }
    }

    @Override
    public final void b(r6.a0_2 videoSize) {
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
    public final void s(q2_2 mediaItem, z4.b_2.b_3 reason) {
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

    @Override
    public final void x(z4.b_2.a_2 eventTime, int reason, long positionMs) {
    }

    @Override
    public final void y() {
    }

    @Override
    public final void z() {
    }
}
