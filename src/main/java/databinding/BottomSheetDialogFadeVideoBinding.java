/*
 * Holds the views of bottom_sheet_dialog_fade_video: two frame buttons, two VocalMixSeekbar
 * controls and two text labels under a ConstraintLayout root. Only a constructor is given, so the
 * caller finds each view and passes it in.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.customview.VocalMixSeekbar;

/**
 * Binding of layout bottom_sheet_dialog_fade_video.
 */
public final class BottomSheetDialogFadeVideoBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout btnClose;
    public final FrameLayout btnDone;
    public final VocalMixSeekbar seekFadeIn;
    public final VocalMixSeekbar seekFadeOut;
    public final TextView tvFadeInEnd;
    public final TextView tvFadeOutEnd;

    /**
     * Each adjacent pair of parameters shares a type. The order of close and done, and of in and
     * out, must therefore match the parameter list, or the views end up crossed.
     */
    public BottomSheetDialogFadeVideoBinding(ConstraintLayout root, FrameLayout btnClose, FrameLayout btnDone, VocalMixSeekbar seekFadeIn, VocalMixSeekbar seekFadeOut, TextView tvFadeInEnd, TextView tvFadeOutEnd) {
        this.root = root;
        this.btnClose = btnClose;
        this.btnDone = btnDone;
        this.seekFadeIn = seekFadeIn;
        this.seekFadeOut = seekFadeOut;
        this.tvFadeInEnd = tvFadeInEnd;
        this.tvFadeOutEnd = tvFadeOutEnd;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
