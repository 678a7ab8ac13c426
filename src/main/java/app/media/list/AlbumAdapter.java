/*
 * Shows a list of albums as RecyclerView rows and also acts as the item source of a
 * PowerSpinnerView, so a tap on a row becomes a spinner selection. setItems replaces the whole
 * list and redraws every row. onCreateViewHolder gives each row root an AlbumClickListener, which
 * calls back into notifyItemSelected with the row's adapter position. notifyItemSelected updates
 * selectedIndex, tells the spinner, then reports the old and new album to the listener set through
 * setOnSpinnerItemSelectedListener. selectedIndex starts at whatever index the spinner held when
 * the adapter was built.
 */
package app.media.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.skydoves.powerspinner.PowerSpinnerView;
import com.videotoaudio.videotomp3.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import databinding.AlbumItemBinding;
import model.Album;
import model.Video;
import com.skydoves.powerspinner.OnSpinnerItemSelectedListener;
import com.skydoves.powerspinner.PowerSpinnerInterface;

public final class AlbumAdapter extends RecyclerView.Adapter implements PowerSpinnerInterface<Album> {
   public OnSpinnerItemSelectedListener<Album> selectionListener;
   public final ArrayList<Album> albums = new ArrayList<>();
   public final PowerSpinnerView spinner;
   /**
    * Index into albums of the selected album; it may be -1 or lie past the end after a shorter
    * list arrives, and notifyItemSelected checks both cases before reading the old album.
    */
   public int selectedIndex;

   public AlbumAdapter(PowerSpinnerView spinner) {
      this.selectedIndex = spinner.getSelectedIndex();
      this.spinner = spinner;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      AlbumViewHolder albumHolder = (AlbumViewHolder) holder;
      Album data = this.albums.get(position);
      AlbumItemBinding binding = albumHolder.binding;
      ArrayList<Video> videos = data.videos;

      // An album with no videos throws at get(0). The exception is printed; title and count
      // are already set at that point.
      try {
         binding.title.setText(data.name);
         binding.count.setText(String.valueOf(videos.size()));
         Context ctx = albumHolder.itemView.getContext();
         com.bumptech.glide.RequestManager glide = com.bumptech.glide.Glide.with(ctx);
         String url = videos.get(0).url;
         glide.load(url)
                 .placeholder(R.drawable.ic_no_image).into(binding.thumbnail);
      } catch (Exception p) {
         p.printStackTrace();
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      AlbumItemBinding binding = AlbumItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
      AlbumViewHolder hld = new AlbumViewHolder(binding);
      // One listener is made per holder, at creation only; it reads the holder's position at click
      // time, so rebinding the holder to another row needs no new listener.
      hld.binding.root.setOnClickListener(new AlbumClickListener(hld, this));
      return hld;
   }

   @Override
   public final int getItemCount() {
      return this.albums.size();
   }

   @Override
   @SuppressLint("NotifyDataSetChanged")
   public final void setItems(List itemList) {
      this.albums.clear();
      // Every element must be an Album; the copy is not checked here, and a wrong element fails
      // only when its row is bound.
      this.albums.addAll((Collection) itemList);
      this.notifyDataSetChanged();
   }

   @Override
   public final void notifyItemSelected(int index) {
      ArrayList<Album> list = this.albums;
      // Looked up first, so an index outside albums throws before selectedIndex or the spinner is
      // changed.
      Album album = list.get(index);
      int oldIndex = this.selectedIndex;
      this.selectedIndex = index;
      this.spinner.notifyItemSelected(index, "");
      OnSpinnerItemSelectedListener<Album> listener = this.selectionListener;
      if (listener != null) {
         Album oldAlbum = null;
         // The old album is passed only when the previous index still lies inside the list; for
         // -1, or an index past the end after setItems shrank the list, the listener gets null.
         // Example: oldIndex 3 with 2 albums gives null.
         if (oldIndex != -1 && oldIndex < list.size()) {
            oldAlbum = list.get(oldIndex);
         }

         listener.onItemSelected(oldIndex, oldAlbum, index, album);
      }
   }

   @Override
   public final void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener<Album> selectionListener) {
      this.selectionListener = selectionListener;
   }

   @Override
   public final OnSpinnerItemSelectedListener<Album> getOnSpinnerItemSelectedListener() {
      return this.selectionListener;
   }

   @Override
   public final int getIndex() {
      return this.selectedIndex;
   }

   @Override
   public final void setIndex(int index) {
      this.selectedIndex = index;
   }

   @Override
   public final PowerSpinnerView getSpinnerView() {
      return this.spinner;
   }

   public static final class AlbumViewHolder extends RecyclerView.ViewHolder {
      public final AlbumItemBinding binding;

      public AlbumViewHolder(AlbumItemBinding binding) {
         super(binding.root);
         this.binding = binding;
      }
   }
}
