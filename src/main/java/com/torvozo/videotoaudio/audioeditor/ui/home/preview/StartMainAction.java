package com.torvozo.videotoaudio.audioeditor.ui.home.preview;

import com.torvozo.videotoaudio.audioeditor.ui.home.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the main screen from the merge result; the result screen itself stays on the stack.
 */
public final class StartMainAction extends Lambda<Unit> implements Function0<Unit> {
    public final PreviewMergeAudioActivity activity;

    public StartMainAction(PreviewMergeAudioActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.startActivity(MainActivity.IntentFactory.createIntent(activity));
        return Unit.INSTANCE;
    }
}
