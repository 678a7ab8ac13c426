/*
 * Shows the output formats from MediaStoreHelper.formats as single-choice rows and keeps the
 * chosen row in selectedIndex. A tap on a row goes through ExtensionSelectAction, which updates
 * selectedIndex, calls onSelect and redraws all rows. selectExtension instead sets the selection
 * from a ConvertOptions by comparing file suffixes, and does not call onSelect. bindItem colors
 * each row from selectedIndex and the item's normalize flag, and getSelectedExtension reads back
 * the chosen item or a default one.
 */
package app.media.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import com.videotoaudio.videotomp3.R;

import java.util.List;

import app.base.BaseListAdapter;
import app.ext.ViewExKt;
import app.media.ConvertOptions;
import app.media2.MediaStoreHelper;
import databinding.ExtensionItemBinding;
import model.Extensions;
import androidx.viewbinding.ViewBinding;
import kotlin.text.StringsKt;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;
import kotlin.Unit;

public final class ExtensionAdapter extends BaseListAdapter {
   /**
    * Starts at 1, so the second format is selected before any tap or selectExtension call.
    */
   public int selectedIndex;
   public final ag.l_2<ConvertOptions, Unit> onSelect;

   public ExtensionAdapter(ag.l_2<? super ConvertOptions, Unit> onSelect) {
      super(0);
      this.onSelect = (ag.l_2<ConvertOptions, Unit>) onSelect;
      this.selectedIndex = 1;
      this.submitList(MediaStoreHelper.formats);
   }

   @Override
   public final void bindItem(ViewBinding newBinding, Object data, int position, Context context) {
      ExtensionItemBinding binding = (ExtensionItemBinding) newBinding;
      ConvertOptions item = (ConvertOptions) data;
      // A leading dot is removed when present; for example ".mp3" becomes "mp3", while a suffix
      // without a dot is shown unchanged.
      String suffix = StringsKt.removePrefix(Extensions.getExtensionSuffix(item.extension), ".");
      binding.tvExtension.setText(suffix);
      CardView cvSpecial = binding.cvSpecial;
      // The bitrate field is used here as a drawable resource id for the badge, and -1 hides the
      // badge card.
      int specialIcon = item.bitrate;
      if (specialIcon != -1) {
         cvSpecial.setVisibility(View.VISIBLE);
         binding.imgSpecial.setImageResource(specialIcon);
      } else {
         cvSpecial.setVisibility(View.GONE);
      }

      int selected = this.selectedIndex;
      CardView cvSelected = binding.cvSelected;
      boolean special = item.normalize;
      int itemColor;
      int colorRes;
      // The selected row uses the special color or bgSelected on both cards. Other rows use the
      // special color or textPrimary on the border card and colorPrimary on the item card.
      if (position == selected) {
         if (special) {
            cvSelected.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorSpecial));
            itemColor = ContextCompat.getColor(context, R.color.colorSpecial);
         } else {
            colorRes = R.color.bgSelected;
            cvSelected.setCardBackgroundColor(ContextCompat.getColor(context, R.color.bgSelected));
            itemColor = ContextCompat.getColor(context, colorRes);
         }
      } else {
         cvSelected.setCardBackgroundColor(special ? ContextCompat.getColor(context, R.color.colorSpecial)
                 : ContextCompat.getColor(context, R.color.textPrimary));
         colorRes = R.color.colorPrimary;
         itemColor = ContextCompat.getColor(context, colorRes);
      }

      binding.cvItem.setCardBackgroundColor(itemColor);
      ConstraintLayout root = binding.root;
      // The debounced action holds this bind's position and compares it with selectedIndex when
      // the row is tapped.
      ViewExKt.setDebouncedClickListener(root, new ExtensionSelectAction(position, this, item));
   }

   @Override
   public final ViewBinding createBinding(RecyclerView parent) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_extension, parent, false);
      // Same lookup chain as the export adapter: missingId always names the view being looked up,
      // for the exception message.
      int missingId = R.id.cvItem;
      CardView cvItem = (CardView) ViewBindings.findChildViewById(view, R.id.cvItem);
      if (cvItem != null) {
         missingId = R.id.cvSelected;
         CardView cvSelected = (CardView) ViewBindings.findChildViewById(view, R.id.cvSelected);
         if (cvSelected != null) {
            missingId = R.id.cvSpecial;
            CardView cvSpecial = (CardView) ViewBindings.findChildViewById(view, R.id.cvSpecial);
            if (cvSpecial != null) {
               missingId = R.id.imgSpecial;
               AppCompatImageView imgSpecial = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgSpecial);
               if (imgSpecial != null) {
                  missingId = R.id.tvExtension;
                  TextView tvExtension = (TextView) ViewBindings.findChildViewById(view, R.id.tvExtension);
                  if (tvExtension != null) {
                     return new ExtensionItemBinding((ConstraintLayout) view, cvItem, cvSelected, cvSpecial, imgSpecial, tvExtension);
                  }
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @SuppressLint({"NotifyDataSetChanged"})
   public final void selectExtension(ConvertOptions wrapExtension) {
      // falls back to position 1 when no item has the same suffix
      int found = 1;
      int index = 0;
      // Later matches win, so if two formats share a suffix the last one is selected. With an
      // empty list, the loop never runs and selectedIndex becomes 1.
      for (Object o : this.items) {
         int next = index + 1;
         if (index < 0) {
            CollectionsKt.throwIndexOverflow();
            throw null;
         }

         if (bg.k_2.a(Extensions.getExtensionSuffix(((ConvertOptions) o).extension),
                 Extensions.getExtensionSuffix(wrapExtension.extension))) {
            found = index;
         }

         index = next;
      }

      this.selectedIndex = found;
      // All rows are redrawn because both the old and the new selected row change color.
      this.notifyDataSetChanged();
   }

   /** Second name of getSelectedExtension. */
   public final ConvertOptions selectedExtension() {
      return getSelectedExtension();
   }

   public final ConvertOptions getSelectedExtension() {
      int selected = this.selectedIndex;
      // Any selectedIndex outside 0 to size-1 yields a new ConvertOptions built from fixed
      // arguments instead of an item of the list.
      if (selected > -1) {
         List list = this.items;
         if (selected < list.size()) {
            return (ConvertOptions) list.get(this.selectedIndex);
         }
      }

      return new ConvertOptions(1, true, 0, 0, 112);
   }
}
