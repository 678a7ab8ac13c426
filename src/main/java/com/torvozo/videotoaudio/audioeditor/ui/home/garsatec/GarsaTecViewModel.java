/*
 * Holds one audio editor screen's settings: a fixed 44100 Hz sample rate and 1024 buffer size,
 * source and target effect settings, volume, fade and trim values, and LiveData that the UI
 * observes. Both effect settings start from EffectPresets.copy applied to NORMAL. Several LiveData
 * fields are aliases of one object, so a value set through any of their names reaches the
 * observers of all of them.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.garsatec;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import audio.effects.EffectPresets;

import model.Audio;
import model.GarsaTecInfo;

import app.base.BaseViewModel;

public final class GarsaTecViewModel extends BaseViewModel {

    public final int sampleRate;

    public final int bufferSize;

    public EffectPresets.EffectSettings sourceFormat;

    public EffectPresets.EffectSettings targetFormat;

    public float volume;

    public final MutableLiveData<Audio> editStateLive;

    /** Second names of editStateLive. */
    public final MutableLiveData<Audio> editState, audio;

    public final MutableLiveData<Boolean> saveEnabled;

    public final MutableLiveData<Boolean> shareEnabled;

    public final MutableLiveData<Boolean> showLoading;

    /** Second name of showLoading, which doubles as the playing flag. */
    public final MutableLiveData<Boolean> isPlaying;

    public GarsaTecInfo cutInfo;

    public int fadeIn;

    public int fadeOut;

    public float startTime;

    public float endTime;

    public boolean enabled;

    public boolean repeating;

    public boolean isInitialized;

    public GarsaTecViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
        this.sampleRate = 44100;
        this.bufferSize = 1024;
        this.sourceFormat = EffectPresets.copy(EffectPresets.NORMAL);
        this.targetFormat = EffectPresets.copy(EffectPresets.NORMAL);
        this.volume = 1.0F;
        // One chained assignment makes editStateLive, editState and audio the same object, so
        // setting any of them updates all three.
        this.editStateLive = this.editState = this.audio = new MutableLiveData<>();
        // saveEnabled starts with no value, unlike shareEnabled below, so its observers get
        // nothing until it is first set.
        this.saveEnabled = new MutableLiveData<>();
        this.shareEnabled = new MutableLiveData<>(false);
        // showLoading and isPlaying share one object that starts at false, so setting one sets the
        // other.
        this.showLoading = this.isPlaying = new MutableLiveData<>(false);
        this.enabled = true;
    }

    public final MutableLiveData<Audio> getEditStateLive() {
        return this.editStateLive;
    }
}
