/*
 * Carries the fifteen views of one exported-audio row: text views, a SpinKit progress indicator,
 * two frame buttons, a music image and several frames. With them, code that fills a row can reach
 * each view without repeated lookups. The constructor stores each argument in order with no
 * checks, and getRoot returns the row's ConstraintLayout.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Binding of layout item_audio_export.
 */
public final class ExportItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout btnMore;
    public final FrameLayout btnResume;
    public final AppCompatImageView imgMusic;
    public final FrameLayout layoutAdAudio;
    /**
     * layoutContentAudio is a CardView, unlike the other layout fields, which are all
     * FrameLayouts.
     */
    public final CardView layoutContentAudio;
    public final FrameLayout layoutPopup;
    public final FrameLayout layoutText;
    public final FrameLayout layoutTool;
    public final SpinKitView progressBar;
    public final TextView tvCancel;
    public final TextView tvDuration;
    public final TextView tvError;
    public final TextView tvName;
    public final TextView tvPercent;

    /**
     * Several parameters share a type, five FrameLayouts and five TextViews, so two swapped
     * arguments compile silently and bind the wrong view; the order must match the fields.
     */
    public ExportItemBinding(ConstraintLayout root, FrameLayout btnMore, FrameLayout btnResume, AppCompatImageView imgMusic, FrameLayout layoutAdAudio, CardView layoutContentAudio, FrameLayout layoutPopup, FrameLayout layoutText, FrameLayout layoutTool, SpinKitView progressBar, TextView tvCancel, TextView tvDuration, TextView tvError, TextView tvName, TextView tvPercent) {
        this.root = root;
        this.btnMore = btnMore;
        this.btnResume = btnResume;
        this.imgMusic = imgMusic;
        this.layoutAdAudio = layoutAdAudio;
        this.layoutContentAudio = layoutContentAudio;
        this.layoutPopup = layoutPopup;
        this.layoutText = layoutText;
        this.layoutTool = layoutTool;
        this.progressBar = progressBar;
        this.tvCancel = tvCancel;
        this.tvDuration = tvDuration;
        this.tvError = tvError;
        this.tvName = tvName;
        this.tvPercent = tvPercent;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
