/*
 * Handles a row click by passing the item's Audio to the adapter's onItemCancel callback.
 */
package app.media.list;

import android.view.View;

import kotlin.jvm.functions.Function1;

import app.media.MediaItem;

import model.Audio;

public final class ContentClickListener implements View.OnClickListener {
    public final MediaItem item;
    public final ExportProgressAdapter owner;

    @Override
    public final void onClick(View v) {
        Audio thumbnail = this.item.thumbnail;
        // The click does nothing without an Audio or a callback. The callback is read at click
        // time, so one set after binding still applies.
        if (thumbnail != null) {
            Function1 onItemCancel = this.owner.onItemCancel;
            if (onItemCancel != null) {
                onItemCancel.invoke(thumbnail);
            }
        }
    }

    public ContentClickListener(MediaItem item, ExportProgressAdapter owner) {
        this.item = item;
        this.owner = owner;
    }
}
