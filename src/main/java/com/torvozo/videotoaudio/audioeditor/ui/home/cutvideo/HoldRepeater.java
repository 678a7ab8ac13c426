package com.torvozo.videotoaudio.audioeditor.ui.home.cutvideo;

import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

import databinding.ActivityCutVideoBinding;

/**
 * One repeat step for a held button. It reposts itself every 100 ms until the view model's repeating
 * flag is cleared.
 */
public final class HoldRepeater implements Runnable {
    public final CutVideoActivity hostActivity;
    public final View targetView;

    @Override
    public final void run() {
        CutVideoActivity activity = hostActivity;
        View view = targetView;
        // The target view is matched against the binding's buttons. A view that is none of the
        // four performs no step but still reposts.
        if (Intrinsics.areEqual(view, ((ActivityCutVideoBinding) activity.getBinding()).btnStartSub)) {
            activity.decrementStart();
        } else if (Intrinsics.areEqual(view, ((ActivityCutVideoBinding) activity.getBinding()).btnStartAdd)) {
            activity.stepStart();
        } else if (Intrinsics.areEqual(view, ((ActivityCutVideoBinding) activity.getBinding()).btnEndSub)) {
            activity.decrementEnd();
        } else if (Intrinsics.areEqual(view, ((ActivityCutVideoBinding) activity.getBinding()).btnEndAdd)) {
            activity.stepEnd();
        }
        // The repost happens before the flag check. When repeating is false, removeCallbacks below
        // cancels the post that was just queued.
        Handler handler = activity.handler;
        if (handler != null) {
            handler.postDelayed(this, 100L);
        }
        // Stop repeating once the button is no longer held.
        if (!((CutVideoViewModel) activity.viewModel.getValue()).repeating) {
            Handler handler2 = activity.handler;
            if (handler2 != null) {
                handler2.removeCallbacks(this);
            }
        }
    }

    public HoldRepeater(AppCompatImageView view, CutVideoActivity activity) {
        this.targetView = view;
        this.hostActivity = activity;
    }
}
