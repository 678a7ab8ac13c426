/*
 * Serves as the adapter's long-click callback: it posts the adapter's selection-mode flag to the
 * view model's searchActive value, which the fragment observes to show or hide the delete bar,
 * then passes the pressed audio to selectMatching.
 */
package myaudio;

import androidx.lifecycle.MutableLiveData;

import app.listadapter.AudioListAdapter;

import model.Audio;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class AudioItemLongClickHandler extends Lambda implements ag.l_2 {
    public final MyAudioFragment fragment;

    public AudioItemLongClickHandler(MyAudioFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object a(Object o) {
        Audio audio = (Audio) o;
        bg.k_2.e(audio, "it");
        int defaultPosition = MyAudioFragment.DEFAULT_POSITION;
        MutableLiveData<Boolean> selectionState = fragment.getViewModel().searchActive;
        AudioListAdapter audioAdapter = fragment.adapter;
        if (audioAdapter == null) {
            bg.k_2.h("adapter");
            throw null;
        }
        // postValue delivers on the main thread later; the flag is read here, before
        // selectMatching runs.
        selectionState.postValue(audioAdapter.selectionMode);
        AudioListAdapter audioAdapter2 = fragment.adapter;
        if (audioAdapter2 == null) {
            bg.k_2.h("adapter");
            throw null;
        }
        audioAdapter2.selectMatching(audio);
        return Unit.INSTANCE;
    }
}
