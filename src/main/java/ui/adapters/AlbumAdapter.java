/*
 * Feeds a list of AudioFolder items both to a RecyclerView and to a PowerSpinnerView, acting as
 * the spinner's adapter. Rows show each folder's name and audio count, and the selected index
 * lives in selectedPosition, which is seeded from the spinner at construction. A selection goes
 * through notifyItemSelected, which updates that index and then tells the spinner and the
 * registered listener. setItems replaces the list that both the rows and the selection read from.
 */
package ui.adapters;

import com.videotoaudio.videotomp3.R;
import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import click.ClickDispatcher;

import com.skydoves.powerspinner.PowerSpinnerView;

import databinding.AlbumItemBinding;

import java.util.ArrayList;
import java.util.List;

import model.AudioFolder;
import com.skydoves.powerspinner.OnSpinnerItemSelectedListener;
import com.skydoves.powerspinner.PowerSpinnerInterface;

public final class AlbumAdapter extends RecyclerView.Adapter implements PowerSpinnerInterface<AudioFolder> {
    /**
     * Backing list for both binding and selection. Its elements must be AudioFolder, because both
     * paths cast them and setItems accepts a raw List.
     */
    public final ArrayList<AudioFolder> albums = new ArrayList();
    public final PowerSpinnerView spinner;
    public int selectedPosition;

    public OnSpinnerItemSelectedListener<AudioFolder> selectionListener;

    public AlbumAdapter(PowerSpinnerView spinnerView) {
        // Starts in step with whatever index the spinner already shows, although no items exist
        // yet at this point.
        selectedPosition = spinnerView.getSelectedIndex();
        spinner = spinnerView;

    }


    @Override
    public final int getItemCount() {
        return albums.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AlbumViewHolder albumViewHolder = (AlbumViewHolder) holder;
        Object obj = albums.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "albums[position]");
        AudioFolder album = (AudioFolder) obj;
        AlbumItemBinding binding = albumViewHolder.binding;
        try {
            binding.tvName.setText(album.name);
            // The count shown is the folder's number of audios, so a folder holding 12 audios
            // shows "12".
            binding.tvCount.setText(String.valueOf(album.audios.size()));
            binding.ivThumb.setImageResource(R.drawable.ic_folder);
        } catch (Exception e) {
            // A failure while filling the row is printed and swallowed, which leaves the row only
            // partly bound.
            e.printStackTrace();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final AlbumItemBinding binding = AlbumItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        final AlbumViewHolder holder = new AlbumViewHolder(binding);
        // The click handler receives the holder, the constant 1 and this adapter. It is attached
        // once when the holder is created, not again on each bind.
        holder.binding.root.setOnClickListener(new ClickDispatcher(holder, 1, this));
        return holder;
    }

    @Override
    public final void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener<AudioFolder> listener) {
        selectionListener = listener;
    }

    @Override
    public final OnSpinnerItemSelectedListener<AudioFolder> getOnSpinnerItemSelectedListener() {
        return selectionListener;
    }

    @Override
    public final int getIndex() {
        return selectedPosition;
    }

    @Override
    public final void setIndex(int index) {
        // Only stores the index: neither the spinner nor the listener is told about the change.
        selectedPosition = index;
    }

    @Override
    public final PowerSpinnerView getSpinnerView() {
        return spinner;
    }

    @Override
    public final void notifyItemSelected(int index) {
        // The new item is read first, so an out-of-range index throws before any state changes.
        Object album = albums.get(index);
        Intrinsics.checkNotNullExpressionValue(album, "albums[index]");
        AudioFolder albumItem = (AudioFolder) album;

        int oldIndex = selectedPosition;
        selectedPosition = index;
        spinner.notifyItemSelected(index, "");
        if (null != selectionListener) {
            // The old item is looked up only when the old index is in range, so an old index such
            // as -1 reports null. Example: going from 2 to 0 reports (2, albums[2], 0, albums[0]).
            selectionListener.onItemSelected(oldIndex, oldIndex >= 0 && oldIndex < albums.size() ? albums.get(oldIndex) : null, index, albumItem);

        }
    }


    /**
     * Replaces the whole list, then calls notifyDataSetChanged(). selectedPosition is kept as it was, not reset.
     */
    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void setItems(List itemList) {
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        albums.clear();
        albums.addAll(itemList);
        notifyDataSetChanged();
    }


    public final static class AlbumViewHolder extends RecyclerView.ViewHolder {
        public final AlbumItemBinding binding;

        public AlbumViewHolder(AlbumItemBinding binding) {
            // The binding's root view becomes the holder's item view.
            super(binding.root);
            this.binding = binding;
        }
    }
}
