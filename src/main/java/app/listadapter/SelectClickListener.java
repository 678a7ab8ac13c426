/*
 * Click handler for an audio row's select button. It toggles the item's selection flag, reports
 * the item and redraws that row.
 */
package app.listadapter;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import model.Audio;

public final class SelectClickListener implements View.OnClickListener {
    public final Object data;
    public final AudioListAdapter owner;
    public final int position;
    @Override
    public void onClick(View v) {
        Object data = this.data;
        AudioListAdapter owner = this.owner;
        int position = this.position;
        Intrinsics.checkNotNullParameter(data, "$data");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // The cast holds because bindItem attaches this handler only to Audio rows.
        Audio audioData = (Audio) data;
        // The flag is toggled before moreClickListener runs, so the callback sees the new state.
        audioData.isFavorite = !audioData.isFavorite;
        Function1 moreClickListener = owner.moreClickListener;
        if (moreClickListener != null) {
            moreClickListener.invoke(data);
        }
        // position is the one captured at bind time; redrawing it rebinds the row, so imgSelected
        // reflects the new flag.
        owner.notifyItemChanged(position);
    }

    public SelectClickListener(Object data, AudioListAdapter owner, int position) {
        this.data = data;
        this.owner = owner;
        this.position = position;
    }
}
