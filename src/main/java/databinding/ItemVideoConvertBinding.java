/*
 * Holds one list row's views: thumbnail and extension images, name, size, duration and extension
 * texts, frame buttons for edit and delete, and a small native ad template next to a FrameLayout
 * named layoutAd. The constructor stores all twelve views in order without checks, and getRoot
 * returns the row's ConstraintLayout.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.torvozo.videotoaudio.audioeditor.base.ads.native_ad.SmallNativeNoMediaTemplate;

/**
 * Binding of layout item_video_convert.
 */
public final class ItemVideoConvertBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * The edit and delete buttons are FrameLayouts, so their click listeners go on the frames.
     */
    public final FrameLayout btnDelete;
    public final FrameLayout btnEdit;
    public final AppCompatImageView imgExtension;
    public final AppCompatImageView imgItem;
    public final SmallNativeNoMediaTemplate itemAd;
    public final FrameLayout layoutAd;
    public final ConstraintLayout layoutContent;
    public final TextView tvDuration;
    public final TextView tvExtension;
    public final TextView tvName;
    public final TextView tvSize;

    /**
     * The parameters include four TextViews, two AppCompatImageViews, three FrameLayouts and two
     * ConstraintLayouts. Same-typed arguments such as tvName and tvSize can therefore be swapped
     * without a compile error.
     */
    public ItemVideoConvertBinding(ConstraintLayout root, FrameLayout btnDelete, FrameLayout btnEdit, AppCompatImageView imgExtension, AppCompatImageView imgItem, SmallNativeNoMediaTemplate itemAd, FrameLayout layoutAd, ConstraintLayout layoutContent, TextView tvDuration, TextView tvExtension, TextView tvName, TextView tvSize) {
        this.root = root;
        this.btnDelete = btnDelete;
        this.btnEdit = btnEdit;
        this.imgExtension = imgExtension;
        this.imgItem = imgItem;
        this.itemAd = itemAd;
        this.layoutAd = layoutAd;
        this.layoutContent = layoutContent;
        this.tvDuration = tvDuration;
        this.tvExtension = tvExtension;
        this.tvName = tvName;
        this.tvSize = tvSize;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
