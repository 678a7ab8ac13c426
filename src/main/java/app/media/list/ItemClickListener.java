/*
 * Tap handler for one media row: it passes its stored item to the owning adapter's onItemClick,
 * which is read at click time and skipped when null.
 */
package app.media.list;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ItemClickListener implements View.OnClickListener {
    public final VideoItemAdapter owner;
    public final Object item;

    @Override
    public final void onClick(View v) {
        Function1 onItemClick = this.owner.onItemClick;
        if (onItemClick != null) {
            onItemClick.invoke(this.item);
        }
    }

    public ItemClickListener(VideoItemAdapter owner, Object item) {
        this.owner = owner;
        this.item = item;
    }
}
