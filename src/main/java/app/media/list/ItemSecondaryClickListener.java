/*
 * Delete-button handler for one media row: it passes its stored item to the owner's onActionClick,
 * which is read at click time and does nothing when null.
 */
package app.media.list;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ItemSecondaryClickListener implements View.OnClickListener {
    public final VideoItemAdapter owner;
    public final Object item;

    @Override
    public final void onClick(View v) {
        Function1 onActionClick = this.owner.onActionClick;
        if (onActionClick != null) {
            onActionClick.invoke(this.item);
        }
    }

    public ItemSecondaryClickListener(VideoItemAdapter owner, Object item) {
        this.owner = owner;
        this.item = item;
    }
}
