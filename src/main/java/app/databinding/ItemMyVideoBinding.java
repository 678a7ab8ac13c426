/*
 * Keeps the views of one row in the video list: a thumbnail, a duration, a more button and popup
 * frame, and a content layout paired with an ad layout. The constructor stores them without
 * checking them.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torvozo.videotoaudio.audioeditor.base.ads.native_ad.BigNativeNoMediaTemplate;

/** Binding of item_my_video; VideoListAdapter looks the views up. */
public final class ItemMyVideoBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout btnMore;
    public final AppCompatImageView imgVideo;
    public final ConstraintLayout layoutAd;
    public final ConstraintLayout layoutContent;
    public final FrameLayout layoutPopup;
    /**
     * A big native ad template, while the audio rows use the small one.
     */
    public final BigNativeNoMediaTemplate nativeAd;
    public final TextView tvDuration;

    /**
     * Takes the root first, then the views in alphabetical order of name; adjacent
     * ConstraintLayout parameters can be swapped without a compile error.
     */
    public ItemMyVideoBinding(ConstraintLayout root, FrameLayout btnMore, AppCompatImageView imgVideo,
                              ConstraintLayout layoutAd, ConstraintLayout layoutContent, FrameLayout layoutPopup,
                              BigNativeNoMediaTemplate nativeAd, TextView tvDuration) {
        this.root = root;
        this.btnMore = btnMore;
        this.imgVideo = imgVideo;
        this.layoutAd = layoutAd;
        this.layoutContent = layoutContent;
        this.layoutPopup = layoutPopup;
        this.nativeAd = nativeAd;
        this.tvDuration = tvDuration;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
