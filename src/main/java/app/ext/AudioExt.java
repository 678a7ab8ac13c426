package app.ext;

import kotlin.jvm.functions.Function1;

import model.Audio;

/**
 * Second name of ContextExKt's audio helpers.
 */
public final class AudioExt {
    private AudioExt() {
    }

    /** Passes the callback whether the audio's file exists. */
    public static void checkAudioFileExists(Audio audio, Function1 callback) {
        ContextExKt.checkAudioFileExists(audio, callback);
    }
}
