/*
 * Handles a tap on a sample rate row. It stores the row's position as the adapter's selection,
 * passes its rate to onRateSelected when a callback is set, and redraws every row. Unlike the
 * extension action, it runs even when the row is already selected.
 */
package app.media.list;

import android.view.View;

import app.media2.SampleRate;

public final class SampleRateClickListener implements View.OnClickListener {
   public final SampleRateAdapter owner;
   public final int position;
   public final SampleRate rate;

   public SampleRateClickListener(SampleRateAdapter owner, int position, SampleRate rate) {
      this.owner = owner;
      this.position = position;
      this.rate = rate;
   }

   @Override
   public final void onClick(View it) {
      SampleRateAdapter owner = this.owner;
      SampleRate rate = this.rate;
      owner.selectedPosition = this.position;
      kotlin.jvm.functions.Function1 listener = owner.onRateSelected;
      if (listener != null) {
         listener.invoke(rate);
      }

      // Redraws every row, since both the old and the new selected row change color.
      owner.notifyDataSetChanged();
   }
}
