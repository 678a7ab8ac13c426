/*
 * bind looks up ten required children by id through find, which throws on the first missing one,
 * then builds the binding with the root cast to ConstraintLayout. The trimmer is stored in two
 * fields, so both names reach one view; getRoot returns the root.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.customview.VideoTrimmer;
import com.videotoaudio.videotomp3.R;

/**
 * Binding of layout bottom_sheet_dialog_cut_video.
 */
public final class ConvertBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout btnClose;
    public final FrameLayout btnDone;
    public final AppCompatImageView btnEndAdd;
    public final AppCompatImageView btnEndSub;
    public final AppCompatImageView btnStartAdd;
    public final AppCompatImageView btnStartSub;
    public final TextView tvEndTime;
    public final TextView tvStartTime;
    public final TextView tvTotalTime;
    public final VideoTrimmer videoTrimmer;
    /** Second name of videoTrimmer. */
    public final VideoTrimmer trimmerView;

    public ConvertBinding(ConstraintLayout root, FrameLayout btnClose, FrameLayout btnDone, AppCompatImageView btnEndAdd, AppCompatImageView btnEndSub, AppCompatImageView btnStartAdd, AppCompatImageView btnStartSub, TextView tvEndTime, TextView tvStartTime, TextView tvTotalTime, VideoTrimmer videoTrimmer) {
        this.root = root;
        this.btnClose = btnClose;
        this.btnDone = btnDone;
        this.btnEndAdd = btnEndAdd;
        this.btnEndSub = btnEndSub;
        this.btnStartAdd = btnStartAdd;
        this.btnStartSub = btnStartSub;
        this.tvEndTime = tvEndTime;
        this.tvStartTime = tvStartTime;
        this.tvTotalTime = tvTotalTime;
        this.videoTrimmer = videoTrimmer;
        this.trimmerView = videoTrimmer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Lookups run in the order written, so when two ids are missing only the first is reported,
     * for instance btnClose before btnDone. Each child is cast as it is found, and a child of the
     * wrong type fails with ClassCastException. The root cast comes last, after every child was
     * found.
     */
    public static ConvertBinding bind(View view) {
        FrameLayout btnClose = (FrameLayout) find(view, R.id.btnClose);
        FrameLayout btnDone = (FrameLayout) find(view, R.id.btnDone);
        AppCompatImageView btnEndAdd = (AppCompatImageView) find(view, R.id.btnEndAdd);
        AppCompatImageView btnEndSub = (AppCompatImageView) find(view, R.id.btnEndSub);
        AppCompatImageView btnStartAdd = (AppCompatImageView) find(view, R.id.btnStartAdd);
        AppCompatImageView btnStartSub = (AppCompatImageView) find(view, R.id.btnStartSub);
        TextView tvEndTime = (TextView) find(view, R.id.tvEndTime);
        TextView tvStartTime = (TextView) find(view, R.id.tvStartTime);
        TextView tvTotalTime = (TextView) find(view, R.id.tvTotalTime);
        VideoTrimmer videoTrimmer = (VideoTrimmer) find(view, R.id.videoTrimmer);
        return new ConvertBinding((ConstraintLayout) view, btnClose, btnDone, btnEndAdd, btnEndSub, btnStartAdd, btnStartSub, tvEndTime, tvStartTime, tvTotalTime, videoTrimmer);
    }

    /**
     * Wraps ViewBindings.findChildViewById, which returns null when no child has the id. That null
     * becomes a NullPointerException whose message names the resource via getResourceName, so a
     * layout change surfaces at bind time rather than later as a null field.
     */
    private static View find(View view, int id) {
        View found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }
}
