/*
 * Holds the observable state of an audio export screen: the chosen list position, one-shot events
 * carrying an Audio, and Boolean flags for playback, processing, enablement and outcome. Several
 * public fields alias the same LiveData objects, so a value set under one name reaches observers
 * of the other. The selected format and the output path are plain fields, so they notify no one
 * when changed.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.formataudio;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.torvozo.videotoaudio.audioeditor.App;

import app.audio.LocalAudioProvider;
import audio.effects.SingleLiveEvent;
import model.Audio;

public final class ExportFormatAudioViewModel extends AndroidViewModel {

    public final LocalAudioProvider repository;

    /**
     * Starts with no value and no sources are added here, so observers get nothing until a caller
     * sets it.
     */
    public final MediatorLiveData<Integer> selectedPosition = new MediatorLiveData<>();
    public final SingleLiveEvent<Audio> formatClicks = new SingleLiveEvent<>();
    /** Second names of formatClicks, the exported audio. */
    public final SingleLiveEvent<Audio> selectedAudio = formatClicks;
    public final SingleLiveEvent<Audio> currentAudio = formatClicks;
    /** Whether FormatAudioActivity plays its source audio. */
    public final MutableLiveData<Boolean> isPlaying = new MutableLiveData<>(false);

    public final MutableLiveData<Boolean> isProcessing = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isEnabled = new MutableLiveData<>(false);

    public final MutableLiveData<Boolean> isVisible = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isSelected = new MutableLiveData<>(false);
    /** Second names of the failure flags: FFmpeg failed (isVisible), the save failed (isSelected). */
    public final MutableLiveData<Boolean> isFailed = isVisible;
    public final MutableLiveData<Boolean> isCompleted = isSelected;
    public String outputPath = "";

    public Audio selectedFormat;


    /**
     * The Application comes from the App singleton, so callers pass only the repository.
     */
    public ExportFormatAudioViewModel(LocalAudioProvider repository) {
        super(App.AppInstance.getInstance());
        this.repository = repository;
    }

    public final Audio getSelectedFormat() {
        return selectedFormat;
    }

    /**
     * Returns the same event object exposed as selectedAudio and currentAudio.
     */
    public final SingleLiveEvent<Audio> getFormatClicks() {
        return formatClicks;
    }

    public final void setSelectedFormat(Audio selectedFormat) {
        this.selectedFormat = selectedFormat;
    }

}
