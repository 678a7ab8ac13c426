/*
 * When a video row is tapped, copies the row's checkbox state into the Video's isSelected field
 * and shows or hides the selected overlay to match. It then reports the video through the owner's
 * onSelectionChanged callback, if one is set.
 */
package app.media.list;

import android.view.View;
import android.widget.FrameLayout;

import app.ext.ViewExKt;
import databinding.ItemVideoBinding;
import model.Video;

public final class SelectionToggleListener implements View.OnClickListener {
   public final ItemVideoBinding binding;
   public final VideoListAdapter owner;
   public final Object data;

   public SelectionToggleListener(ItemVideoBinding binding, VideoListAdapter owner, Object data) {
      this.data = data;
      this.binding = binding;
      this.owner = owner;
   }

   @Override
   public final void onClick(View it) {
      Object data = this.data;
      ItemVideoBinding binding = this.binding;
      VideoListAdapter owner = this.owner;
      // The checkbox is read, not flipped, so the stored value follows whatever the checkbox shows
      // when the click runs; data must be a Video or the cast fails.
      boolean selected = ((Video) data).isSelected = binding.checkBox.isChecked();
      FrameLayout layoutSelected = binding.layoutSelected;
      if (selected) {
         ViewExKt.setVisible(layoutSelected);
      } else {
         ViewExKt.setGone(layoutSelected);
      }

      kotlin.jvm.functions.Function1 listener = owner.onSelectionChanged;
      if (listener != null) {
         // The listener receives the same object, after its isSelected field has been updated.
         listener.invoke(data);
      }
   }
}
