/*
 * Holds the LiveData state for audio folders, audio lists, the current selection, processing,
 * emptiness, errors and ad loading, backed by AppPrefs and a local audio provider. mergeWithAds
 * grows a shared list of native ad placeholders according to the list's size, then passes the
 * data, the VIP flag and a copy of the placeholders to ListUtils.insertAds. loadUrl hands its work
 * to a coroutine on the IO dispatcher within the view model's scope.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home;

import cutter.SoundFile;

import aditem.NativeAdItem;

import app.nativead.NativeAdLoader;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.base.BaseViewModel;

import app.util.ListUtils;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.torvozo.videotoaudio.audioeditor.App;

import audio.effects.SingleLiveEvent;

import java.util.ArrayList;

import kotlinx.coroutines.Dispatchers;

import mainscreen.LoadUrlCoroutine;

import model.Audio;
import model.AudioFolder;

import settings.AppPrefs;

import app.audio.LocalAudioProvider;

public final class MainAudioViewModel extends BaseViewModel {
    public final AppPrefs sharePref;

    public final LocalAudioProvider repository;

    public final MutableLiveData<Boolean> isProcessing = new MutableLiveData<>(Boolean.FALSE);

    public final MutableLiveData<ArrayList<AudioFolder>> mutableFiles = new MutableLiveData<>();

    /**
     * The same object as mutableFiles, not a separate stream; a value posted to either one reaches
     * observers of both.
     */
    public final MutableLiveData<ArrayList<AudioFolder>> files = mutableFiles;

    public final MutableLiveData<ArrayList<Audio>> mutableSelected = new MutableLiveData<>();

    public final ArrayList<Audio> selectedItems = new ArrayList<>();

    public final MutableLiveData<ArrayList<Audio>> mutableItems = new MutableLiveData<>();

    /**
     * The same object as mutableItems.
     */
    public final MutableLiveData<ArrayList<Audio>> items = mutableItems;

    public final MutableLiveData<Boolean> isEmpty = new MutableLiveData<>(Boolean.FALSE);

    /**
     * Carries SoundFile results as one-time events rather than lasting state.
     */
    public final SingleLiveEvent<SoundFile> events = new SingleLiveEvent<>();

    public final MutableLiveData<Audio> selectedItem = new MutableLiveData<>();

    /** Second name of selectedItem. */
    public final MutableLiveData<Audio> audioLive = selectedItem;

    public final MutableLiveData<Boolean> errorEvent = new MutableLiveData<>();

    public final MutableLiveData<ArrayList<Audio>> results = new MutableLiveData<>();

    public final MutableLiveData<Boolean> isAdLoaded = new MutableLiveData<>(Boolean.FALSE);

    /**
     * Only grows: mergeWithAds adds placeholders but never removes them, so the count stays at the
     * highest target reached so far.
     */
    public final ArrayList<NativeAdItem> placeholders = new ArrayList<>();

    // Tops up the native ad placeholders (1, 2 or 3 by list size) before merging them into the list.
    public final ArrayList<Object> mergeWithAds(ArrayList<Object> data) {
        // Throws the uninitialized-property exception if the app's native ad manager has not been
        // set yet.
        NativeAdLoader nativeManager = App.Companion.getInstance().nativeManager;
        int i = 1;
        int i2 = 2;
        if (nativeManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nativeManager");
            throw null;
        }
        // With empty data or no loaded native ads, no placeholders are added, but insertAds still
        // runs with whatever placeholders already exist.
        if (!data.isEmpty() && !nativeManager.isEmpty()) {
            int size = data.size();
            // The target is 1 below 22 items, 2 for 22 to 40 items and 3 for 41 or more. For
            // example, 30 items with 1 existing placeholder gives 2 - 1 = 1 new placeholder. When
            // the target is below the existing count, the result is negative and the loop does not
            // run.
            int missing = (size >= 22 ? size < 41 ? i2 : 3 : i) - this.placeholders.size();
            for (int n = 0; n < missing; n++) {
                this.placeholders.add(new NativeAdItem());
            }
        }
        // A new list holding the placeholders is passed, so insertAds cannot change the kept list
        // itself.
        return ListUtils.insertAds(data, sharePref.isVip(), new ArrayList<Object>(this.placeholders));
    }

    public final void loadUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // Loading runs in LoadUrlCoroutine on dispatcher Dispatchers.getIO(). url must be non-null.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadUrlCoroutine(this, url, null));
    }

    public MainAudioViewModel(SavedStateHandle savedStateHandle, AppPrefs sharePref, LocalAudioProvider repository) {
        super(savedStateHandle);
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        Intrinsics.checkNotNullParameter(sharePref, "sharePref");

        this.sharePref = sharePref;
        this.repository = repository;
        new MutableLiveData<>(Boolean.FALSE);
    }
}
