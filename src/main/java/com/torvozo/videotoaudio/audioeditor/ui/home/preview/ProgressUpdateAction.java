/*
 * Copies the player's current position into the preview screen's seek bar and start-time label.
 * The class is a single-pass suspend lambda: invoke makes a copy bound to the same activity
 * through create and runs invokeSuspend. invokeSuspend reads the player once and returns Unit
 * without suspending.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.preview;

import com.google.android.gms.internal.ads.gc1;
import kotlin.ResultKt;

import databinding.ActivityPreviewVideoBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import com.google.android.exoplayer2.ExoPlayer;

@DebugMetadata(c = "com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewVideoActivity$tickRunnable$1$run$1$1", f = "PreviewVideoActivity.kt", l = {}, m = "invokeSuspend")
public final class ProgressUpdateAction extends SuspendLambda implements Function2<Object, Object, Object> {
    // The activity that supplies both the player and the binding being updated.
    public final PreviewVideoActivity activity;

    public ProgressUpdateAction(PreviewVideoActivity previewVideoActivity, Continuation<? super ProgressUpdateAction> continuation) {
        super(2, (Continuation) continuation);
        this.activity = previewVideoActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProgressUpdateAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ProgressUpdateAction(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume, so the views are only touched after a normal start.
        ResultKt.throwOnFailure(obj);
        PreviewVideoActivity previewVideoActivity = this.activity;
        ExoPlayer player = previewVideoActivity.player;
        // A missing or released player counts as position 0, so the bar and the label reset
        // instead of failing. The long millisecond position is narrowed to int, which holds up to
        // 2147483647 ms, about 24.8 days.
        int position = (int) (player != null ? player.getCurrentPosition() : 0L);
        ((ActivityPreviewVideoBinding) previewVideoActivity.getBinding()).seekBar.setProgress(position);
        ((ActivityPreviewVideoBinding) previewVideoActivity.getBinding()).tvStartTime.setText(gc1.d(position));
        return Unit.INSTANCE;
    }
}
