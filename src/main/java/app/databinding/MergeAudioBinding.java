/*
 * Keeps the views of the merge-audio screen: back and export buttons and the list of audio files
 * to merge. The constructor stores them without checking them.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_merge_audio (built by MergeAudioFragment.createBinding).
 */
public final class MergeAudioBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout btnBack;
    public final TextView btnExport;
    /**
     * The list view that shows the audio files being merged.
     */
    public final RecyclerView rvAudio;

    public MergeAudioBinding(ConstraintLayout rootView, FrameLayout btnBack, TextView btnExport, RecyclerView rvAudio) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnExport = btnExport;
        this.rvAudio = rvAudio;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
