/*
 * Turns a tap on an album row into a spinner selection by passing the holder's current adapter
 * position to AlbumAdapter.notifyItemSelected.
 */
package app.media.list;

import android.view.View;

public final class AlbumClickListener implements View.OnClickListener {
   public final AlbumAdapter.AlbumViewHolder holder;
   public final AlbumAdapter owner;

   public AlbumClickListener(AlbumAdapter.AlbumViewHolder holder, AlbumAdapter owner) {
      this.holder = holder;
      this.owner = owner;
   }

   @Override
   public final void onClick(View it) {
      AlbumAdapter.AlbumViewHolder holder = this.holder;
      AlbumAdapter owner = this.owner;
      Integer position = holder.getAdapterPosition();
      // -1 means the holder has no adapter position at the moment, for example while its row is
      // being removed, so the tap is dropped.
      if (position.intValue() == -1) {
         position = null;
      }

      if (position != null) {
         owner.notifyItemSelected(position);
      }
   }
}
