/*
 * Keeps the tag dialog's views, three edit fields, two text buttons and a frame, in public final
 * fields, so code that fills or reads the dialog reaches them directly. getRoot gives ViewBinding
 * users the ConstraintLayout passed first.
 */
package databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout dialog_tag_audio.
 */
public final class DialogTagAudioBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView btnCancel;
    public final TextView btnOK;
    public final EditText edtAlbum;
    public final EditText edtArtist;
    public final EditText edtTitle;
    public final FrameLayout layoutView;

    /**
     * Nothing is looked up or checked here: each argument is stored as given, so the caller must
     * pass views already found in the inflated layout.
     */
    public DialogTagAudioBinding(ConstraintLayout root, TextView btnCancel, TextView btnOK, EditText edtAlbum, EditText edtArtist, EditText edtTitle, FrameLayout layoutView) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnOK = btnOK;
        this.edtAlbum = edtAlbum;
        this.edtArtist = edtArtist;
        this.edtTitle = edtTitle;
        this.layoutView = layoutView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
