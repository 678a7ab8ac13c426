/*
 * Click handler for a video row's root view that passes the row's item to the VideoListAdapter's
 * itemClickListener.
 */
package app.listadapter;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class VideoClickListener implements View.OnClickListener {
    public final VideoListAdapter owner;
    public final Object data;
    @Override
    public void onClick(View v) {
        VideoListAdapter owner = this.owner;
        Object data = this.data;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(data, "$data");
        // The listener is read at click time, and nothing happens while it is null. Unlike the
        // audio content card, this tap is not debounced.
        Function1 itemClickListener = owner.itemClickListener;
        if (itemClickListener != null) {
            itemClickListener.invoke(data);
        }
    }

    public VideoClickListener(VideoListAdapter owner, Object data) {
        this.owner = owner;
        this.data = data;
    }
}
