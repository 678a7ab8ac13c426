/*
 * Handles a row click by switching the row to its in-progress look and then handing the item to
 * the adapter's onItemMoreClick callback. tvPercent is shown, and tvDuration, tvCancel, tvError
 * and layoutTool are hidden.
 */
package app.media.list;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import databinding.ExportItemBinding;

import app.ext.ViewExKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.media.MediaItem;

public final class ResumeClickListener implements View.OnClickListener {
    public final ExportProgressAdapter owner;
    public final ExportItemBinding binding;
    public final MediaItem item;

    @Override
    public final void onClick(View v) {
        Function1 onItemMoreClick = this.owner.onItemMoreClick;
        // Without a callback the click changes nothing, views included.
        if (onItemMoreClick != null) {
            TextView tvPercent = this.binding.tvPercent;
            // Each checkNotNullExpressionValue throws NullPointerException if that binding view is
            // null, so the row is never left half switched by a silent null.
            Intrinsics.checkNotNullExpressionValue(tvPercent, "binding.tvPercent");
            ViewExKt.setVisible(tvPercent);
            TextView tvDuration = this.binding.tvDuration;
            Intrinsics.checkNotNullExpressionValue(tvDuration, "binding.tvDuration");
            ViewExKt.setGone(tvDuration);
            TextView tvCancel = this.binding.tvCancel;
            Intrinsics.checkNotNullExpressionValue(tvCancel, "binding.tvCancel");
            ViewExKt.setGone(tvCancel);
            TextView tvError = this.binding.tvError;
            Intrinsics.checkNotNullExpressionValue(tvError, "binding.tvError");
            ViewExKt.setGone(tvError);
            FrameLayout layoutTool = this.binding.layoutTool;
            Intrinsics.checkNotNullExpressionValue(layoutTool, "binding.layoutTool");
            ViewExKt.setGone(layoutTool);
            // Runs after the views have switched. It receives the MediaItem itself, not its Audio,
            // and it runs even when the item holds no Audio, unlike the row's other two click
            // handlers.
            onItemMoreClick.invoke(this.item);
        }
    }

    public ResumeClickListener(ExportItemBinding binding, ExportProgressAdapter owner, MediaItem item) {
        this.owner = owner;
        this.binding = binding;
        this.item = item;
    }
}
