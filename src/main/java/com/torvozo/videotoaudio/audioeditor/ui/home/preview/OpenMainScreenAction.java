/*
 * A zero-argument callback bound to one PreviewAudioActivity. When i() runs, it builds a
 * MainActivity intent from that activity, starts it, and returns Unit as a Kotlin lambda must.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.preview;

import android.content.Intent;

import ag.a_2;

import kotlin.jvm.internal.Lambda;

import com.torvozo.videotoaudio.audioeditor.ui.home.MainActivity;

import kotlin.Unit;

public final class OpenMainScreenAction extends Lambda implements a_2 {
    public final PreviewAudioActivity activity;

    public OpenMainScreenAction(PreviewAudioActivity previewActivity) {
        // The value passed to the Kotlin Lambda constructor is its arity, so zero matches the
        // argument-free i().
        super(0);
        this.activity = previewActivity;
    }

    @Override
    public final Object i() {
        Intent intent = MainActivity.IntentFactory.createIntent(this.activity);
        this.activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
