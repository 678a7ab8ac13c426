/*
 * RecyclerView adapter for reordering a list of AudioState rows by dragging. Each row shows the
 * audio's name and its duration. Tapping the row's play button flips the item's isSelect flag and
 * reports the item to listener. Through ChainTarget, containsPoint tells whether a touch falls
 * inside the row's swap handle, onItemMove reorders the shared audios list by swapping neighbours,
 * and onItemClear rebinds every row. Stable ids come from audio.id.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.recycler.StatefulViewHolder;

import kotlin.jvm.internal.Intrinsics;

import audio.AudioState;

import com.google.android.gms.internal.ads.gc1;
import com.videotoaudio.videotomp3.R;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collections;

import ui.draggable.ChainTarget;

import kotlin.Unit;

public final class ArrangeAudioAdapter
extends RecyclerView.Adapter<ArrangeAudioAdapter.ArrangeAudioViewHolder>
implements ChainTarget<ArrangeAudioAdapter.ArrangeAudioViewHolder> {
    /**
     * Backing list, supplied by the caller and reordered in place by onItemMove. List index i is
     * adapter position i.
     */
    public final ArrayList<AudioState> audios;
    /**
     * Receives the tapped item after its isSelect flag has been toggled. While it is null, taps
     * only toggle the flag.
     */
    public Function1<? super AudioState, Unit> listener;

    public ArrangeAudioAdapter(ArrayList<AudioState> audios) {
        this.audios = audios;
        // Stable ids let RecyclerView keep each row's identity across notifyDataSetChanged. The
        // ids come from getItemId.
        this.setHasStableIds(true);
    }

    @Override
    public final int getItemCount() {
        return this.audios.size();
    }

    @Override
    public final long getItemId(int position) {
        // The id is the audio's own id, so two entries with the same audio id would share one
        // stable id.
        return this.audios.get((int)position).audio.id;
    }

    @Override
    public final ArrangeAudioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_arrange_audio, parent, false);
        Intrinsics.checkNotNullExpressionValue((Object)view, "from(parent.context).inf\u2026nge_audio, parent, false)");
        return new ArrangeAudioViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(ArrangeAudioViewHolder holder, int position) {
        Object object = this.audios.get(position);
        Intrinsics.checkNotNullExpressionValue((Object)object, "audios[position]");
        AudioState wrap = (AudioState)object;
        holder.titleView.setText(wrap.audio.name);
        holder.durationView.setText(gc1.b(wrap.audio.duration));
        View button = holder.playButton;
        // The button is activated when the item is not selected: an isSelect of true gives false.
        // The activated state is always the inverse of the selection.
        button.setActivated(wrap.isSelect ^ true);
        // A new listener is made on each bind. It captures this row's AudioState object, not its
        // position, so it still acts on the right item after onItemMove reorders the list.
        button.setOnClickListener(new SelectClickListener(wrap, this));
    }

    @Override
    public final void onViewRecycled(ArrangeAudioViewHolder holder) {
    }

    @Override
    public final boolean containsPoint(ArrangeAudioViewHolder holder, int x, int y) {
        Intrinsics.checkNotNullParameter((Object)holder, "holder");
        View swap = holder.swapLayout;
        int left = swap.getLeft();
        int top = swap.getTop();
        int width = swap.getWidth();
        int height = swap.getHeight();
        boolean bl = x >= left && x < left + width && y >= top && y < top + height;
        return bl;
    }

    @Override
    @SuppressLint(value={"NotifyDataSetChanged"})
    public final void onItemSelected() {
    }

    @Override
    @SuppressLint(value={"NotifyDataSetChanged"})
    public final void onItemClear() {
        // Rebinds every row, so the activated states and click listeners match the current list
        // order.
        this.notifyDataSetChanged();
    }

    /**
     * Moves the item at from_position to to_position by swapping neighbours one step at a time,
     * which shifts each item in between by one place. Equal positions change nothing. This method
     * notifies no one of the change.
     */
    @Override
    public final void onItemMove(int from_position, int to_position) {
        ArrayList<AudioState> arrayList = this.audios;
        int next = from_position;
        if (from_position < to_position) {
            // Upward case. Example: moving from 1 to 3 swaps (1,2) and then (2,3), turning
            // [a,b,c,d] into [a,c,d,b].
            for (next = from_position; next < to_position; next = from_position + 1, Collections.swap(arrayList, from_position, next), from_position = next) {
            }
        } else if (to_position + 1 <= from_position) {
            // Downward case: each pass swaps the item with the one before it, and the loop stops
            // after the swap that lands it at to_position. Example: moving from 3 to 1 swaps (3,2)
            // and then (2,1), turning [a,b,c,d] into [a,d,b,c].
            while (true) {
                next = from_position + -1;
                Collections.swap(arrayList, from_position, next);
                if (from_position == to_position + 1) break;
                from_position = next;
            }
        }
    }

    /**
     * Looks up the row's four views once by id. Each lookup is null-checked, so a layout missing
     * any of them fails as soon as the holder is created.
     */
    public static final class ArrangeAudioViewHolder
    extends StatefulViewHolder {
        public final CardView playButton;
        public final TextView durationView;
        public final CardView swapLayout;
        public final TextView titleView;

        public ArrangeAudioViewHolder(View view) {
            super(view);
            View swapView = view.findViewById(R.id.swap_layout);
            Intrinsics.checkNotNullExpressionValue((Object)swapView, "view.findViewById(R.id.swap_layout)");
            this.swapLayout = (CardView)swapView;
            View playView = view.findViewById(R.id.btn_play);
            Intrinsics.checkNotNullExpressionValue((Object)playView, "view.findViewById(R.id.btn_play)");
            this.playButton = (CardView)playView;
            View titleText = view.findViewById(R.id.tv_title);
            Intrinsics.checkNotNullExpressionValue((Object)titleText, "view.findViewById(R.id.tv_title)");
            this.titleView = (TextView)titleText;
            View durationText = view.findViewById(R.id.tv_duration);
            Intrinsics.checkNotNullExpressionValue((Object)durationText, "view.findViewById(R.id.tv_duration)");
            this.durationView = (TextView)durationText;
        }
    }
}
