/*
 * Holds the views of dialog_quality_audio: four text buttons, a FrameLayout and a recycler list
 * under a ConstraintLayout root, all given to the constructor by the caller.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout dialog_quality_audio.
 */
public final class DialogQualityAudioBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView btnCancel;
    public final TextView btnMono;
    public final TextView btnOK;
    public final TextView btnStereo;
    public final FrameLayout layoutView;
    public final RecyclerView rcvSampleRate;

    /**
     * The four TextView parameters from btnCancel to btnStereo are adjacent, so the caller's
     * argument order alone decides which button each field names.
     */
    public DialogQualityAudioBinding(ConstraintLayout root, TextView btnCancel, TextView btnMono, TextView btnOK, TextView btnStereo, FrameLayout layoutView, RecyclerView rcvSampleRate) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnMono = btnMono;
        this.btnOK = btnOK;
        this.btnStereo = btnStereo;
        this.layoutView = layoutView;
        this.rcvSampleRate = rcvSampleRate;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
