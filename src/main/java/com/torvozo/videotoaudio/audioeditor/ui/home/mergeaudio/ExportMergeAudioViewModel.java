/*
 * Holds the observable state of a merge-audio export screen. It keeps a progress value, a one-shot
 * event carrying the resulting Audio, four boolean flags that all start false, and an output path
 * that starts empty. Nothing here changes these values; the repository is only stored for callers
 * to use.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.mergeaudio;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.MediatorLiveData;

import com.torvozo.videotoaudio.audioeditor.App;

import app.audio.LocalAudioProvider;
import audio.effects.SingleLiveEvent;
import model.Audio;

public final class ExportMergeAudioViewModel extends AndroidViewModel {
    public final LocalAudioProvider repository;

    public final MediatorLiveData<Integer> progress;
    public final SingleLiveEvent<Audio> audioResult;
    /** Second name of audioResult. */
    public final SingleLiveEvent<Audio> audio;
    public final MutableLiveData<Boolean> isProcessing;
    public final MutableLiveData<Boolean> isSaving;
    public final MutableLiveData<Boolean> isCompleted;
    public final MutableLiveData<Boolean> isCancelled;

    public String outputPath;

    public ExportMergeAudioViewModel(LocalAudioProvider repository) {
        super(App.AppInstance.instance());
        this.repository = repository;
        progress = new MediatorLiveData<>();
        audioResult = new SingleLiveEvent<>();
        // Points at the same event object as audioResult rather than a new one, so observing
        // either field sees the same deliveries.
        audio = audioResult;
        Boolean b = Boolean.FALSE;
        isProcessing = new MutableLiveData<>(b);
        isSaving = new MutableLiveData<>(b);
        isCompleted = new MutableLiveData<>(b);
        isCancelled = new MutableLiveData<>(b);
        outputPath = "";
    }
}
