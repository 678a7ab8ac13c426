/*
 * Handles a tap on an audio row. If the file is missing, only a toast is shown. Otherwise the
 * adapter's selection mode decides: in selection mode the audio goes to selectMatching and the
 * delete count is refreshed; outside it the audio is sent to PreviewAudioActivity.
 */
package myaudio;

import android.content.Context;
import android.content.Intent;
import android.util.Log;


import app.audio.AudioFileHelper;

import com.videotoaudio.videotomp3.R;
import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewAudioActivity;

import app.ext.ContextExKt;

import app.listadapter.AudioListAdapter;

import model.Audio;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class AudioItemSelectHandler extends Lambda implements ag.l_2 {
    public final MyAudioFragment fragment;

    public AudioItemSelectHandler(MyAudioFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object a(Object o) {
        Audio audio = (Audio) o;
        bg.k_2.e(audio, "it");
        Log.d("mira", "initAdapter: " + audio.url);
        String tag = AudioFileHelper.TAG;
        if (AudioFileHelper.fileExists(audio.url)) {
            AudioListAdapter audioAdapter = fragment.adapter;
            if (audioAdapter == null) {
                bg.k_2.h("adapter");
                throw null;
            }
            // Read at tap time, so the same tap either edits the selection or opens a preview,
            // depending on the adapter's state at that moment.
            if (audioAdapter.selectionMode) {
                audioAdapter.selectMatching(audio);
                // Called after selectMatching so the label counts the selection just changed.
                MyAudioFragment.updateSelectionCount(fragment);
            } else {
                int defaultProgress = PreviewAudioActivity.DEFAULT_PROGRESS;
                Context ctx = fragment.requireContext();
                Intent intent = new Intent(ctx, PreviewAudioActivity.class);
                // The preview screen has to read the audio back under the same "extra_audio" key.
                intent.putExtra("extra_audio", audio);
                // An unattached fragment fails with "not attached to Activity".
                fragment.startActivity(intent);
            }
        } else {
            ContextExKt.showToast(fragment.requireContext(), R.string.file_not_exists);
        }
        return Unit.INSTANCE;
    }
}
