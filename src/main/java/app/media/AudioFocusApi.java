/*
 * Wraps the audio-focus release call that exists from API 26 on.
 */
package app.media;

import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * AudioManager calls of API 26 and later.
 */
public final class AudioFocusApi {
    private AudioFocusApi() {
    }

    /**
     * With RequiresApi, lint flags any caller that is not guarded for API 26.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    public static void abandonFocusRequest(AudioManager audioManager, AudioFocusRequest request) {
        audioManager.abandonAudioFocusRequest(request);
    }
}
