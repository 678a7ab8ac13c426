/*
 * Holds the state for exporting edited audio: a LocalAudioProvider, a progress MediatorLiveData,
 * SingleLiveEvent holders for the resulting Audio or File, and flags for exporting, success,
 * failure and cancellation, all of which start false. Callers set the cut configuration and the
 * output name, which starts empty, as plain fields. resolveOutputFile picks the exported file from
 * whichever holder has a value.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.videomodel;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.torvozo.videotoaudio.audioeditor.App;

import audio.effects.SingleLiveEvent;

import app.audio.LocalAudioProvider;

import model.Audio;
import model.GarsaTecInfo;

import java.io.File;

public final class ExportGarsaTecViewModel extends AndroidViewModel {

    public final LocalAudioProvider repository;

    public final MediatorLiveData<Integer> progress;

    public final SingleLiveEvent<Audio> resultHolder;

    public final SingleLiveEvent<File> outputHolder;

    public final MutableLiveData<Boolean> exporting;

    public final MutableLiveData<Boolean> exportSucceeded;

    public final MutableLiveData<Boolean> exportFailed;

    public final MutableLiveData<Boolean> cancelled;

    public String outputName;

    public GarsaTecInfo cutConfig;

    public ExportGarsaTecViewModel(LocalAudioProvider repository) {
        // The application comes from App.Companion.instance() rather than from a parameter, so the
        // view model can be built with only the provider.
        super(App.Companion.instance());
        this.repository = repository;
        this.progress = new MediatorLiveData<>();
        this.resultHolder = new SingleLiveEvent<>();
        this.outputHolder = new SingleLiveEvent<>();
        this.exporting = new MutableLiveData<>(false);
        this.exportSucceeded = new MutableLiveData<>(false);
        this.exportFailed = new MutableLiveData<>(false);
        this.cancelled = new MutableLiveData<>(false);
        this.outputName = "";
    }

    public final GarsaTecInfo getCutConfig() {
        return this.cutConfig;
    }

    public final void setCutConfig(GarsaTecInfo cutConfig) {
        this.cutConfig = cutConfig;
    }

    public final SingleLiveEvent<Audio> getResultHolder() {
        return this.resultHolder;
    }

    public final SingleLiveEvent<File> getOutputHolder() {
        return this.outputHolder;
    }

    /**
     * Prefers the Audio result and builds a File from its url path; only when no Audio is held
     * does it return the File in outputHolder.
     */
    public final File resolveOutputFile() {
        Audio audio = this.resultHolder.getValue();
        if (audio != null) {
            return new File(audio.url);
        } else {
            return this.outputHolder.getValue();
        }
    }

    /** Second name of resolveOutputFile. */
    public final File getOutputFile() {
        return resolveOutputFile();
    }
}
