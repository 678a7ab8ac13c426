/*
 * Holds the views of the video volume bottom sheet so dialog code can reach them through fields
 * rather than by id lookups; the constructor only stores the references and checks none of them.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.customview.VocalMixSeekbar;

/**
 * Binding of layout bottom_sheet_dialog_volume_video.
 */
public final class BottomSheetDialogVolumeVideoBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout btnClose;
    public final FrameLayout btnDone;
    /**
     * The only custom view type in this binding; the other fields are standard framework widgets.
     */
    public final VocalMixSeekbar seekVolume;
    public final TextView tvVolumeEnd;

    public BottomSheetDialogVolumeVideoBinding(ConstraintLayout root, FrameLayout btnClose, FrameLayout btnDone, VocalMixSeekbar seekVolume, TextView tvVolumeEnd) {
        this.root = root;
        this.btnClose = btnClose;
        this.btnDone = btnDone;
        this.seekVolume = seekVolume;
        this.tvVolumeEnd = tvVolumeEnd;
    }

    /**
     * Returns the layout passed as root, the view the ViewBinding contract treats as the content
     * to attach.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
