/*
 * Holds the views of an export screen for a cut video: the preview image and play icon, a loading
 * overlay with its percent text, a row of share buttons, and the edit, home and back buttons. The
 * constructor only stores the references it receives, so the caller must look the views up first;
 * getRoot returns the top ConstraintLayout that the other views are read alongside.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.torvozo.videotoaudio.audioeditor.base.ads.native_ad.BigNativeTemplate;

/**
 * Binding of activity_export_video_cut.
 */
public final class ActivityExportVideoCutBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout btnBack;
    public final FrameLayout btnEdit;
    public final LinearLayout btnFacebook;
    public final FrameLayout btnHome;
    public final LinearLayout btnIns;
    public final LinearLayout btnMore;
    public final LinearLayout btnTwitter;
    public final LinearLayout btnYoutube;
    public final AppCompatImageView imgIconPlay;
    public final AppCompatImageView imgVideo;
    /**
     * Unlike the nested ad bindings of other screens, the ad slot here is the template view
     * itself, so no inner binding sits between screen code and the ad view.
     */
    public final BigNativeTemplate layoutAd;
    public final ConstraintLayout layoutLoading;
    public final FrameLayout layoutPreviewVideo;
    public final LinearLayout layoutShare;
    public final TextView tvExport;
    public final TextView tvName;
    public final TextView tvPercent;
    public final TextView tvVideoName;

    /**
     * Assigns each argument to the field of the same name without checks; a null argument stays
     * null in its field and only fails when that field is used.
     */
    public ActivityExportVideoCutBinding(ConstraintLayout root, FrameLayout btnBack, FrameLayout btnEdit, LinearLayout btnFacebook, FrameLayout btnHome, LinearLayout btnIns, LinearLayout btnMore, LinearLayout btnTwitter, LinearLayout btnYoutube, AppCompatImageView imgIconPlay, AppCompatImageView imgVideo, BigNativeTemplate layoutAd, ConstraintLayout layoutLoading, FrameLayout layoutPreviewVideo, LinearLayout layoutShare, TextView tvExport, TextView tvName, TextView tvPercent, TextView tvVideoName) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnEdit = btnEdit;
        this.btnFacebook = btnFacebook;
        this.btnHome = btnHome;
        this.btnIns = btnIns;
        this.btnMore = btnMore;
        this.btnTwitter = btnTwitter;
        this.btnYoutube = btnYoutube;
        this.imgIconPlay = imgIconPlay;
        this.imgVideo = imgVideo;
        this.layoutAd = layoutAd;
        this.layoutLoading = layoutLoading;
        this.layoutPreviewVideo = layoutPreviewVideo;
        this.layoutShare = layoutShare;
        this.tvExport = tvExport;
        this.tvName = tvName;
        this.tvPercent = tvPercent;
        this.tvVideoName = tvVideoName;
    }

    /**
     * Returns the root stored at construction.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
