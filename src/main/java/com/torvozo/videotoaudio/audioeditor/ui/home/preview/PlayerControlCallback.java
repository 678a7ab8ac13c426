/*
 * Turns audio focus events into playback changes on the preview activity. Only regaining focus
 * resumes playback; ducking, loss, transient loss and the noisy signal all pause it.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.preview;

import app.audiofocus.AudioFocusManager;

public final class PlayerControlCallback implements AudioFocusManager.FocusListener {
    public final PreviewVideoActivity activity;

    public PlayerControlCallback(PreviewVideoActivity previewVideoActivity) {
        this.activity = previewVideoActivity;
    }

    @Override
    public final void onDuck() {
        int i = PreviewVideoActivity.DEFAULT_INDEX;
        this.activity.pausePlayback();
    }

    @Override
    public final void onGain() {
        int i = PreviewVideoActivity.DEFAULT_INDEX;
        this.activity.startPlayback();
    }

    @Override
    public final void onLoss() {
        int i = PreviewVideoActivity.DEFAULT_INDEX;
        this.activity.pausePlayback();
    }

    @Override
    public final void onNoisy() {
        int i = PreviewVideoActivity.DEFAULT_INDEX;
        this.activity.pausePlayback();
    }

    @Override
    public final void onTransientLoss() {
        int i = PreviewVideoActivity.DEFAULT_INDEX;
        this.activity.pausePlayback();
    }
}
