package com.torvozo.videotoaudio.audioeditor.ui.home.formataudio;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.c0_2;

import com.torvozo.videotoaudio.audioeditor.App;

import app.audio.LocalAudioProvider;
import audio.effects.SingleLiveEvent;
import model.Audio;

public final class ExportFormatAudioViewModel extends AndroidViewModel {

    public final LocalAudioProvider repository;

    public final a0_2<Integer> selectedPosition = new a0_2<>();
    public final SingleLiveEvent<Audio> formatClicks = new SingleLiveEvent<>();

    /**
     * All four flags start false.
     */
    public final c0_2<Boolean> isProcessing = new c0_2<>(false);
    public final c0_2<Boolean> isEnabled = new c0_2<>(false);

    public final c0_2<Boolean> isVisible = new c0_2<>(false);
    public final c0_2<Boolean> isSelected = new c0_2<>(false);
    public String formatName = "";

    /**
     * Stays null until setSelectedFormat is called, so getSelectedFormat can return null.
     */
    public Audio selectedFormat;


    public ExportFormatAudioViewModel(LocalAudioProvider repository) {
        // Takes the application from the global App instance, not from a parameter, so that
        // instance must be available before this view model is built.
        super(App.AppInstance.getInstance());
        this.repository = repository;
    }

    public final Audio getSelectedFormat() {
        return selectedFormat;
    }

    public final SingleLiveEvent<Audio> getFormatClicks() {
        return formatClicks;
    }

    public final void setSelectedFormat(Audio selectedFormat) {
        this.selectedFormat = selectedFormat;
    }

}
