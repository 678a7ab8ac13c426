/*
 * Lists the sample rates from MediaStoreHelper.sampleRates and marks the one at selectedPosition.
 * bindItem colors the border and item cards by whether the row is selected and attaches a
 * SampleRateClickListener. That listener stores the tapped position, reports the rate through
 * onRateSelected and redraws all rows. selectedPosition starts at 0, so the first rate shows as
 * selected until something sets it; refresh redraws the rows after such a change from outside.
 */
package app.media.list;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.videotoaudio.videotomp3.R;

import app.base.BaseListAdapter;
import app.media2.MediaStoreHelper;
import app.media2.SampleRate;
import databinding.SampleRateItemBinding;
import androidx.viewbinding.ViewBinding;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

public final class SampleRateAdapter extends BaseListAdapter<SampleRate, ViewBinding> {
   public int selectedPosition;
   public kotlin.jvm.functions.Function1<? super SampleRate, kotlin.Unit> onRateSelected;

   public SampleRateAdapter() {
      super(0);
      this.submitList(MediaStoreHelper.sampleRates);
   }

   @Override
   public final void bindItem(ViewBinding newBinding, SampleRate data, int position, Context context) {
      SampleRateItemBinding binding = (SampleRateItemBinding) newBinding;
      SampleRate item = (SampleRate) data;
      // The rate number, as text, is the only argument to the sample_rate_value string resource.
      String text = context.getString(R.string.sample_rate_value, String.valueOf(item.sampleRate));
      binding.tvSampleRate.setText(text);
      int selected = this.selectedPosition;
      CardView cvBorder = binding.cvBorder;
      int colorRes;
      // Selected rows use bgSelected for both cards; other rows use colorTextOnDialog for the
      // border and bgDialog inside.
      if (selected == position) {
         colorRes = R.color.bgSelected;
         cvBorder.setCardBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.bgSelected)));
      } else {
         cvBorder.setCardBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorTextOnDialog)));
         colorRes = R.color.bgDialog;
      }

      ColorStateList itemColor = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes));
      binding.cvItem.setCardBackgroundColor(itemColor);
      // A new listener is made on each bind and holds this row's position and rate.
      SampleRateClickListener listener = new SampleRateClickListener(this, position, item);
      binding.root.setOnClickListener(listener);
   }

   /** Redraws the rows, e.g. after selectedPosition was set. */
   public final void refresh() {
      notifyDataSetChanged();
   }

   @Override
   public final ViewBinding createBinding(RecyclerView parent) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sample_rate, parent, false);
      // missingId always names the view being looked up, so the exception below reports the first
      // missing view.
      int missingId = R.id.cvBorder;
      CardView cvBorder = (CardView) ViewBindings.findChildViewById(view, R.id.cvBorder);
      if (cvBorder != null) {
         missingId = R.id.cvItem;
         CardView cvItem = (CardView) ViewBindings.findChildViewById(view, R.id.cvItem);
         if (cvItem != null) {
            missingId = R.id.tvSampleRate;
            TextView tvSampleRate = (TextView) ViewBindings.findChildViewById(view, R.id.tvSampleRate);
            if (tvSampleRate != null) {
               // The root view is cast to ConstraintLayout, so a layout with another root type
               // fails with ClassCastException.
               return new SampleRateItemBinding((ConstraintLayout) view, cvBorder, cvItem, tvSampleRate);
            }
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
