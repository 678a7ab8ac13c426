/*
 * Handles a row click by passing the item's Audio and the row's layoutPopup view to the adapter's
 * onItemClick callback.
 */
package app.media.list;

import android.view.View;
import android.widget.FrameLayout;

import databinding.ExportItemBinding;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.media.MediaItem;

import model.Audio;

public final class MoreClickListener implements View.OnClickListener {
    public final MediaItem item;
    public final ExportProgressAdapter owner;
    public final ExportItemBinding binding;

    @Override
    public final void onClick(View v) {
        Audio thumbnail = this.item.thumbnail;
        // The click does nothing when the item has no Audio or the adapter has no callback. The
        // callback is read at click time, so one set after binding is still used.
        if (thumbnail != null) {
            Function2 onItemClick = this.owner.onItemClick;
            if (onItemClick != null) {
                FrameLayout layoutPopup = this.binding.layoutPopup;
                // Throws NullPointerException if the binding's popup view is null, so the callback
                // never receives null.
                Intrinsics.checkNotNullExpressionValue(layoutPopup, "binding.layoutPopup");
                onItemClick.invoke(thumbnail, layoutPopup);
            }
        }
    }

    public MoreClickListener(ExportItemBinding binding, ExportProgressAdapter owner, MediaItem item) {
        this.item = item;
        this.owner = owner;
        this.binding = binding;
    }
}
