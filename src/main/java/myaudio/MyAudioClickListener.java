package myaudio;

import android.view.View;

import app.listadapter.AudioListAdapter;

/**
 * The delete bar's button (kind 0): hands the selected audios to the host to delete, then leaves
 * selection mode.
 */
public final class MyAudioClickListener implements View.OnClickListener {
    public final int kind;
    public final MyAudioFragment fragment;

    public MyAudioClickListener(int kind, MyAudioFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AudioListAdapter adapter = fragment.adapter;
        if (fragment.listener != null) {
            fragment.listener.onAudiosChosen(adapter.getSelectedAudios());
        }
        adapter.selectionMode = false;
        fragment.getViewModel().searchActive.setValue(false);
    }
}
