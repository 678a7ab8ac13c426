/*
 * Holds the views of a screen that lists videos in a RecyclerView, with add, export and extension
 * controls and a nested ad banner. The constructor stores the references it receives and fills
 * ivArrow from the same argument as imgArrow, so the arrow view can be reached by either name;
 * getRoot returns the top ConstraintLayout.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout activity_multi_video_to_audio.
 */
public final class ActivityMultiVideoToAudioBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout btnAdd;
    public final FrameLayout btnBack;
    public final TextView btnExport;
    public final LinearLayout btnExtension;
    public final AppCompatImageView imgArrow;
    public final AppCompatImageView imgExtension;
    public final LayoutAdBannerBinding layoutAdBanner;
    public final RecyclerView rcvVideo;
    public final TextView tvExtension;
    /** Second name of imgArrow. */
    public final AppCompatImageView ivArrow;

    /**
     * Takes ten arguments but fills eleven fields: imgArrow is written twice, to its own field and
     * to ivArrow, so both names refer to one view and changing the image through either changes it
     * for the other.
     */
    public ActivityMultiVideoToAudioBinding(ConstraintLayout root, LinearLayout btnAdd, FrameLayout btnBack, TextView btnExport, LinearLayout btnExtension, AppCompatImageView imgArrow, AppCompatImageView imgExtension, LayoutAdBannerBinding layoutAdBanner, RecyclerView rcvVideo, TextView tvExtension) {
        this.root = root;
        this.btnAdd = btnAdd;
        this.btnBack = btnBack;
        this.btnExport = btnExport;
        this.btnExtension = btnExtension;
        this.imgArrow = imgArrow;
        this.imgExtension = imgExtension;
        this.layoutAdBanner = layoutAdBanner;
        this.rcvVideo = rcvVideo;
        this.tvExtension = tvExtension;
        this.ivArrow = imgArrow;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
