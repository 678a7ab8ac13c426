/*
 * Runs one playback tick for CutVideoActivity. It reads the player position and loops back to the
 * selection start whenever that position falls outside the selected range. It then moves the seek
 * bar, the elapsed-time label and the trimmer cursor to the position it read. m creates a new
 * instance for every launch, so no state carries over between ticks, and everything is read from
 * the activity each time.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.cutvideo;

import ag.p;

import com.google.android.gms.internal.ads.gc1;
import kotlin.ResultKt;

import databinding.ActivityCutVideoBinding;

import jg.a0_2;

import kotlin.Unit;

import rf.d_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import tf.i_2;

import com.google.android.exoplayer2.ExoPlayer;

@DebugMetadata(c = "com.torvozo.videotoaudio.audioeditor.ui.home.cutvideo.CutVideoActivity$tickRunnable$1$run$1", f = "CutVideoActivity.kt", l = {}, m = "invokeSuspend")
public final class TickCoroutine extends i_2 implements p<Object, Object, Object> {
    public final CutVideoActivity capturedActivity;

    @Override
    public final Object h(Object obj, Object obj2) {
        // Builds a fresh instance through m and runs its body right away with Unit.
        return ((TickCoroutine) (Object) m((a0_2) obj, (d_2) obj2)).q(Unit.INSTANCE);
    }

    @Override
    public final Object q(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CutVideoActivity activity = capturedActivity;
        ExoPlayer currentPlayer = activity.player;
        // The position falls back to 0 when the player was never built.
        int position = (int) (currentPlayer != null ? currentPlayer.getCurrentPosition() : 0L);
        int start = activity.startMs;
        int end = activity.endMs;
        // Jump back to the selection start when playback leaves the selected range.
        if (position < start || 1 <= end && end < position) {
            ExoPlayer seekPlayer = activity.player;
            if (seekPlayer != null) {
                seekPlayer.seekTo(start);
            }
            ((ActivityCutVideoBinding) activity.getBinding()).seekBar.setProgress(position);
            ((ActivityCutVideoBinding) activity.getBinding()).tvStartTime.setText(gc1.d(position));
            ((ActivityCutVideoBinding) activity.getBinding()).videoTrimmer.setCursorPosition(position);
        } else {
            ((ActivityCutVideoBinding) activity.getBinding()).seekBar.setProgress(position);
            ((ActivityCutVideoBinding) activity.getBinding()).tvStartTime.setText(gc1.d(position));
            ((ActivityCutVideoBinding) activity.getBinding()).videoTrimmer.setCursorPosition(position);
        }
        return Unit.INSTANCE;
    }

    public TickCoroutine(CutVideoActivity activity, d_2<? super TickCoroutine> continuation) {
        super(2, (d_2) continuation);
        this.capturedActivity = activity;
    }

    @Override
    public final d_2<Unit> m(Object obj, d_2<?> continuation) {
        return (d_2<Unit>) (d_2) new TickCoroutine(capturedActivity, (d_2) continuation);
    }
}
