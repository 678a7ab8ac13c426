/*
 * Handles a debounced tap on a video row. In the adapter's selection mode it flips the item's
 * selected flag, mirrors it on the checkbox and overlay, and reports the item through
 * onSelectionChanged; otherwise it passes the item to onItemClick. Either callback may be null and
 * is then skipped.
 */
package app.media.list;

import android.view.View;
import android.widget.FrameLayout;

import databinding.ItemVideoBinding;

import app.ext.ViewExKt;

import model.Video;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class VideoItemClickAction extends Lambda implements ag.l_2 {
    public final VideoListAdapter adapter;
    public final Object item;
    public final ItemVideoBinding binding;

    public VideoItemClickAction(ItemVideoBinding binding, VideoListAdapter videoListAdapter, Object obj) {
        // The 1 is the arity given to Kotlin's Lambda base, matching the single view argument that
        // a receives.
        super(1);
        this.adapter = videoListAdapter;
        this.item = obj;
        this.binding = binding;
    }

    @Override
    public final Object a(Object view) {
        kotlin.jvm.functions.Function1 callback;
        bg.k_2.e((View) view, "it");
        if (adapter.selectionMode) {
            Video video = (Video) item;
            // The flag lives on the shared Video object, so getSelectedVideos sees the change
            // without any rebind.
            video.isSelected = !video.isSelected;
            binding.checkVideo.setChecked(video.isSelected);
            FrameLayout frameLayout = binding.layoutSelected;
            bg.k_2.d(frameLayout, "binding.layoutSelected");
            if (video.isSelected) {
                ViewExKt.setVisible(frameLayout);
            } else {
                ViewExKt.setGone(frameLayout);
            }
            callback = adapter.onSelectionChanged;
            if (callback != null) {
                callback.invoke(item);
            }
        } else {
            callback = adapter.onItemClick;
            if (callback != null) {
                callback.invoke(item);
            }
        }
        return Unit.INSTANCE;
    }
}
