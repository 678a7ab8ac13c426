/*
 * Shows a launch interstitial if one is loaded, then moves on to the main screen. invokeSuspend
 * puts a dismiss listener on the activity's AdManager that starts MainActivity and finishes the
 * launch activity. With an ad, it attaches a FullScreenAdCallback built from the manager and
 * activity, then shows the ad; without one, it runs the listener at once and clears it. The body
 * never suspends and always returns Unit.
 */
package com.torvozo.videotoaudio.audioeditor.ui.launch;

import android.content.Intent;

import admob.FullScreenAd;

import ads.AdDismissListener;
import app.ads.AdManager;
import app.ads.FullScreenAdCallback;

import kotlin.ResultKt;
import com.torvozo.videotoaudio.audioeditor.ui.home.MainActivity;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

@DebugMetadata(c = "com.torvozo.videotoaudio.audioeditor.ui.launch.LaunchActivity$initConfig$2$1", f = "LaunchActivity.kt", l = {}, m = "invokeSuspend")
public final class LaunchActivity$b extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LaunchActivity activity;

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any ad or activity work
        // starts.
        ResultKt.throwOnFailure($result);
        final LaunchActivity activity = this.activity;
        AdManager adManager = activity.adManager;

        // Opens the main screen once the interstitial is gone
        AdDismissListener dismissListener = adManager.dismissListener = new AdDismissListener() {
            @Override
            public void onAdDismissed() {
                Intent intent = MainActivity.Companion.createIntent(activity);
                activity.startActivity(intent);
                // Finishing removes the launch screen from the back stack, so pressing back in the
                // main screen does not return here.
                activity.finish();
            }
        };
        FullScreenAd interstitialAd = adManager.interstitialAd;

        // The listener is stored on adManager before this check, so the callback built from that
        // manager can reach it when an ad is shown.
        if (interstitialAd != null) {
            FullScreenAdCallback fullScreenAdCallback = new FullScreenAdCallback(adManager, activity);
            interstitialAd.setContentCallback(fullScreenAdCallback);
            interstitialAd.show(activity);
        } else {
            // With no ad loaded, navigation happens directly, and the reference is dropped so the
            // listener cannot run a second time.
            dismissListener.onAdDismissed();
            adManager.dismissListener = null;
        }

        return Unit.INSTANCE;
    }

    // Arity 2 matches the (scope, continuation) pair that invoke receives.
    public LaunchActivity$b(LaunchActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LaunchActivity$b(this.activity, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call makes a fresh instance bound to the given continuation and runs its body with
        // Unit as the prior result.
        return ((LaunchActivity$b) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
