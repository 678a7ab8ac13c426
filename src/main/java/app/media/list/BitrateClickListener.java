/*
 * Tap handler for one bitrate card: it stores that card's bitrate in the owner and then passes the
 * Bitrate to onItemClick, if one is set.
 */
package app.media.list;

import android.view.View;

import app.media2.Bitrate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BitrateClickListener implements View.OnClickListener {
    public final BitrateAdapter owner;
    public final Bitrate item;

    @Override
    public final void onClick(View v) {
        // The selection changes before the callback runs, so the callback already sees the new
        // value.
        owner.selectedBitrate = this.item.bitrate;
        Function1<? super Bitrate, Unit> onItemClick = this.owner.onItemClick;
        if (onItemClick != null) {
            onItemClick.invoke(this.item);
        }
    }

    public BitrateClickListener(BitrateAdapter owner, Bitrate item) {
        this.owner = owner;
        this.item = item;
    }
}
