/*
 * Keeps cut-video screen state on top of BaseViewModel, adding only a public repeating flag.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.cutvideo;

import androidx.lifecycle.SavedStateHandle;

import app.base.BaseViewModel;

public final class CutVideoViewModel extends BaseViewModel {

    public boolean repeating;

    public CutVideoViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }
}
