/*
 * Holds the state of a video-to-audio conversion screen: output settings (channel mode, sample
 * rate, bit rate), trim bounds, effect values and LiveData flags the UI observes. convertAudio
 * hands an AudioFile, this view model and a Context to PrisaNiaCoroutine on the IO dispatcher, and
 * cancelConversion stops FFmpeg and clears the converting flag. Some public fields are second
 * references to the same object, so a write through either name is seen through both.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.base.BaseViewModel;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;

import app.audio.LocalAudioProvider;

import audio.effects.EffectPresets;

import app.export.PrisaNiaCoroutine;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;
import java.util.ArrayList;

import app.media.AudioFile;
import app.media.TagAudio;

import model.Audio;

public final class VideoToAudioViewModel extends BaseViewModel {

    public TagAudio tagAudio;
    public final LocalAudioProvider repository;

    public final MutableLiveData<Integer> progressLive = new MutableLiveData<>(0);
    public final ArrayList<Audio> audioFiles;
    /** Second name of audioFiles (the rows picked for deletion). */
    public final ArrayList<Audio> listDelete;

    public int channelMode = 2;
    public int sampleRate = 48000;
    public int bitRate = 128000;

    public float speed;
    public float pitch;
    public int sampleCount;

    public int frameCount;
    public boolean repeating;
    public boolean isReady;

    public boolean cancelled;
    public int fadeIn;

    public float volume = 1f;

    public int fadeOut;

    public String outputName = "";

    public final MutableLiveData<Integer> percentLive = new MutableLiveData<>(0);
    public final MutableLiveData<Audio> selectedFile = new MutableLiveData<>();
    /** Second name of selectedFile. */
    public final MutableLiveData<Audio> selectedAudio = selectedFile;
    public final MutableLiveData<Boolean> convertingLive = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> cancelLive = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> successLive = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> errorLive = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> loadingLive = new MutableLiveData<>(false);
    public float startTime, endTime;
    /** Player positions (ms) of the cut dialog's handles and the fade-out preview. */
    public float previewStart, previewEnd;
    public int fadeOutDuration;
    /** Second name of loadingLive: the cut sheet sets it on open and clears it on close. */
    public final MutableLiveData<Boolean> isDialogShowingLive = loadingLive;

    /**
     * Returns at once after launching in viewModelScope, so the job is cancelled when the view
     * model is cleared; the coroutine gets this instance so it can reach these fields and
     * LiveData, and the null argument is its completion continuation.
     */
    public final void convertAudio(Context context, AudioFile wrapAudioFile) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PrisaNiaCoroutine(wrapAudioFile, this, context, null));
    }

    /**
     * Builds the file from the selected row's url, and returns null when nothing is selected;
     * selectedAudio is the same LiveData, so a value set through either name is used here.
     */
    public final File getOutputFile() {
        Audio audio = selectedFile.getValue();
        return (audio != null) ? new File(audio.url) : null;
    }

    /**
     * Asks the shared FFmpeg instance to exit, then uses postValue so this can be called off the
     * main thread; observers see false only once the main thread applies it.
     */
    public final void cancelConversion() {
        RxFFmpegInvoke.getInstance().exit();
        convertingLive.postValue(false);
    }

    public final void setEndTime(float endTime) {
        this.endTime = endTime;
    }

    public final void setStartTime(float startTime) {
        this.startTime = startTime;
    }

    /**
     * Forwards to the setter with no range check, so a start later than the end is stored as
     * given; the same holds for updateEndTime.
     */
    public final void updateStartTime(float startTime) {
        setStartTime(startTime);
    }

    public final void updateEndTime(float endTime) {
        setEndTime(endTime);
    }

    /**
     * listDelete is assigned the very list just created for audioFiles, so adding to or clearing
     * either one changes both.
     */
    public VideoToAudioViewModel(SavedStateHandle savedStateHandle, LocalAudioProvider repository) {
        super(savedStateHandle);
        this.repository = repository;
        audioFiles = new ArrayList<>();
        listDelete = audioFiles;
        EffectPresets.EffectSettings normal = EffectPresets.NORMAL;
        EffectPresets.copy(normal);
        EffectPresets.copy(normal);
    }

    /**
     * Returns the object that isDialogShowingLive also names, so observers of loading also see the
     * cut sheet opening and closing.
     */
    public final MutableLiveData<Boolean> getLoadingLive() {
        return loadingLive;
    }
}
