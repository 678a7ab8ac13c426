/*
 * Click handler for an audio row's more button. It hands the row's item and its layoutPopup view
 * to the adapter's popupListener.
 */
package app.listadapter;

import android.view.View;
import android.widget.FrameLayout;

import app.databinding.ItemMyAudioBinding;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PopupClickListener implements View.OnClickListener {
    public final AudioListAdapter owner;
    public final Object data;
    public final ItemMyAudioBinding binding;
    @Override
    public void onClick(View v) {
        AudioListAdapter owner = this.owner;
        Object data = this.data;
        ItemMyAudioBinding binding = this.binding;
        // These are Kotlin null checks on the captured values; the quoted names appear only in the
        // NullPointerException message.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(data, "$data");
        Intrinsics.checkNotNullParameter(binding, "$binding");
        // The listener is read at click time, so one set after binding still applies; while it is
        // null, the tap does nothing.
        Function2 popupListener = owner.popupListener;
        if (popupListener != null) {
            // layoutPopup comes from the binding captured at bind time, which belongs to the same
            // row as the tapped button.
            FrameLayout layoutPopup = binding.layoutPopup;
            Intrinsics.checkNotNullExpressionValue(layoutPopup, "binding.layoutPopup");
            popupListener.invoke(data, layoutPopup);
        }
    }

    public PopupClickListener(AudioListAdapter owner, Object data, ItemMyAudioBinding binding) {
        this.owner = owner;
        this.data = data;
        this.binding = binding;
    }
}
