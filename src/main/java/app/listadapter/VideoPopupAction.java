/*
 * Debounced click action for a video row's more button. It passes the row's video and its
 * layoutPopup view to the adapter's popupListener.
 */
package app.listadapter;

import android.view.View;
import android.widget.FrameLayout;

import app.databinding.ItemMyVideoBinding;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class VideoPopupAction extends Lambda implements Function1 {
    public final VideoListAdapter owner;
    public final Object data;
    public final ItemMyVideoBinding binding;
    @Override
    public Object invoke(Object p1) {
        // p1 is the clicked button and is only null-checked; the view passed on is layoutPopup
        // from the captured binding, not the button itself.
        Intrinsics.checkNotNullParameter((View)p1, "it");
        VideoListAdapter owner = this.owner;
        Function2 popupListener = owner.popupListener;
        // The listener is read at click time; while it is null the tap does nothing, and Unit is
        // returned either way.
        if (popupListener != null) {
            FrameLayout layoutPopup = binding.layoutPopup;
            Intrinsics.checkNotNullExpressionValue(layoutPopup, "binding.layoutPopup");
            popupListener.invoke(data, layoutPopup);
        }
        return Unit.INSTANCE;
    }

    public VideoPopupAction(VideoListAdapter owner, Object data, ItemMyVideoBinding binding) {
        // Arity 1 for the Kotlin Lambda base.
        super(1);
        this.owner = owner;
        this.data = data;
        this.binding = binding;
    }
}
