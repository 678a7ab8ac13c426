/*
 * Holds the seven views of the export dialog, each set once by the constructor, and getRoot
 * returns the top ConstraintLayout.
 */
package qc;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout dialog_save_audio_from_video.
 */
public final class ExportDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView btnCancel;
    public final TextView btnExport;
    public final EditText edtFileName;
    public final FrameLayout layoutView;
    /**
     * A RecyclerView shows no rows until its owner attaches an adapter, and none is set here.
     */
    public final RecyclerView rcvBitrate;
    public final TextView tvError;

    /**
     * Parameters are positional, and btnCancel, btnExport and tvError are all TextViews. Callers
     * must keep this order, because a swap compiles but wires the wrong view.
     */
    public ExportDialogBinding(ConstraintLayout root, TextView btnCancel, TextView btnExport, EditText edtFileName, FrameLayout layoutView, RecyclerView rcvBitrate, TextView tvError) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnExport = btnExport;
        this.edtFileName = edtFileName;
        this.layoutView = layoutView;
        this.rcvBitrate = rcvBitrate;
        this.tvError = tvError;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
