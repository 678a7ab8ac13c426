/*
 * Long-press handler for an audio row that toggles the adapter's selection mode and reports the
 * pressed item.
 */
package app.listadapter;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LongClickListener implements View.OnLongClickListener {
    public final AudioListAdapter owner;
    public final Object data;
    @Override
    public boolean onLongClick(View v) {
        AudioListAdapter owner = this.owner;
        Object data = this.data;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(data, "$data");
        // Only the flag changes here; rows show the new mode once they are rebound, for example by
        // the full refresh in selectMatching.
        owner.selectionMode = !owner.selectionMode;
        Function1 longClickListener = owner.longClickListener;
        if (longClickListener != null) {
            longClickListener.invoke(data);
        }
        // Returning true consumes the long press, so the card's click action does not also fire.
        return true;
    }

    public LongClickListener(AudioListAdapter owner, Object data) {
        this.owner = owner;
        this.data = data;
    }
}
