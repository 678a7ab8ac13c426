package app.audiofocus;

import android.content.Context;
import android.media.AudioManager;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer of AudioFocusManager's AudioManager: the system audio service of its context.
 */
public final class AudioManagerInitializer implements Function0<AudioManager> {
    public final AudioFocusManager manager;

    public AudioManagerInitializer(AudioFocusManager manager) {
        this.manager = manager;
    }

    @Override
    public AudioManager invoke() {
        return (AudioManager) manager.context.getSystemService(Context.AUDIO_SERVICE);
    }
}
