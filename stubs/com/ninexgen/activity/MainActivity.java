// Stand-in for the native voice-changer engine's base activity: plays no sound; it keeps a playback clock that updateSeed reports to getCurDurationImpl.
package com.ninexgen.activity;

import android.os.SystemClock;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
    private boolean playing;
    private int positionMs;
    private long clockStart;

    /** Opens the audio at path with the given effect settings, paused at the start. */
    public void SuperpoweredVoiceChanger(int sampleRate, int bufferSize, String path, float speed, float pitch,
                                         float tempo, float gain, float treble, float bass, float volume,
                                         float reverb, float echo, String key) {
        playing = false;
        positionMs = 0;
    }

    /** Sets the effect settings; the clock keeps running. */
    public void ChangeState(float speed, float pitch, float tempo, float gain, float treble, float bass, float volume,
                            float reverb, float echo, String name) {
    }

    public void onPlayPause(boolean play) {
        positionMs = position();
        clockStart = SystemClock.uptimeMillis();
        playing = play;
    }

    public void onSeed(int positionMs) {
        this.positionMs = positionMs;
        clockStart = SystemClock.uptimeMillis();
    }

    public void updateSeed() {
        getCurDurationImpl(position(), 0);
    }

    /** The engine's report of the position (ms); subclasses react to it. */
    public void getCurDurationImpl(int position, int duration) {
    }

    public void release() {
        playing = false;
        positionMs = 0;
    }

    private int position() {
        return playing ? positionMs + (int) (SystemClock.uptimeMillis() - clockStart) : positionMs;
    }
}
