/*
 * Opens the home screen from the preview activity when invoked. The intent is built through the
 * home activity's factory and started from the preview activity.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.preview;

import com.torvozo.videotoaudio.audioeditor.ui.home.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public class NavigateHomeAction extends Lambda implements Function0 {
    public final PreviewFormatAudioActivity activity;

    public NavigateHomeAction(PreviewFormatAudioActivity previewFormatAudioActivity) {
        super(0);
        this.activity = previewFormatAudioActivity;
    }

    @Override
    public final Object invoke() {
        PreviewFormatAudioActivity previewFormatAudioActivity = this.activity;
        previewFormatAudioActivity.startActivity(MainActivity.IntentFactory.createIntent(previewFormatAudioActivity));
        // Unit is returned so the action fits the no-argument function type that its callers
        // invoke.
        return Unit.INSTANCE;
    }
}
