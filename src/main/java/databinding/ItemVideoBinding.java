/*
 * Holds one video cell's views: thumbnail, duration, a checkbox and selection frame, a SpinKit
 * progress view, a native ad template, and a CardView named layoutAd. checkBox is not a separate
 * view; the constructor points it at the same CheckBox as checkVideo. getRoot returns the cell's
 * ConstraintLayout.
 */
package databinding;

import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.github.ybq.android.spinkit.SpinKitView;
import com.torvozo.videotoaudio.audioeditor.base.ads.native_ad.BigNativeNoMediaTemplate;

/**
 * Binding of layout item_video.
 */
public final class ItemVideoBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final CheckBox checkVideo;
    public final AppCompatImageView imgVideo;
    public final CardView layoutAd;
    public final ConstraintLayout layoutContent;
    public final FrameLayout layoutSelected;
    public final BigNativeNoMediaTemplate nativeAd;
    public final SpinKitView progressBar;
    public final TextView tvDuration;
    /** Second name of checkVideo. */
    public final CheckBox checkBox;

    /**
     * Nine parameters build ten fields, because checkBox gets no argument of its own.
     */
    public ItemVideoBinding(ConstraintLayout root, CheckBox checkVideo, AppCompatImageView imgVideo, CardView layoutAd, ConstraintLayout layoutContent, FrameLayout layoutSelected, BigNativeNoMediaTemplate nativeAd, SpinKitView progressBar, TextView tvDuration) {
        this.root = root;
        this.checkVideo = checkVideo;
        this.imgVideo = imgVideo;
        this.layoutAd = layoutAd;
        this.layoutContent = layoutContent;
        this.layoutSelected = layoutSelected;
        this.nativeAd = nativeAd;
        this.progressBar = progressBar;
        this.tvDuration = tvDuration;
        // Both names refer to one object, so a listener or checked state set through either is
        // seen through the other.
        this.checkBox = checkVideo;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
