/*
 * Forwards audio focus events to the video-to-audio screen: loss, ducking, noisy-output and
 * transient-loss events all pause playback instead of lowering volume, and only regaining focus
 * restarts it, through startPlaybackIfReady.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio;

import app.audiofocus.AudioFocusManager;

public final class AudioFocusListener implements AudioFocusManager.FocusListener {
    public final VideoToAudioActivity activity;

    public AudioFocusListener(VideoToAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoss() {
        activity.pausePlayback();
    }

    @Override
    public void onDuck() {
        activity.pausePlayback();
    }

    @Override
    public void onGain() {
        // Playback resumes only through startPlaybackIfReady, so focus gain does not force
        // playback to start.
        activity.startPlaybackIfReady();
    }

    @Override
    public void onNoisy() {
        activity.pausePlayback();
    }

    @Override
    public void onTransientLoss() {
        activity.pausePlayback();
    }
}
