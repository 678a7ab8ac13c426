/*
 * Zero-argument action that starts MainActivity from the given preview screen with the intent
 * built by MainActivity.IntentFactory, then returns Unit.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.preview;

import com.torvozo.videotoaudio.audioeditor.ui.home.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenMainAction extends Lambda implements Function0 {
    public OpenMainAction(PreviewGarsaTecActivity activity) {
        super(0);
        this.host = activity;
    }

    @Override
    public final Object invoke() {
        int i = MainActivity.DEFAULT_MODE;
        PreviewGarsaTecActivity activity = this.host;
        activity.startActivity(MainActivity.IntentFactory.createIntent(activity));
        return Unit.INSTANCE;
    }

    /**
     * Used both as the Context that builds the intent and as the activity that starts it.
     */
    public final PreviewGarsaTecActivity host;
}
