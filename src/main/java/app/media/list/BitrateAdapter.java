/*
 * List adapter that shows each entry of MediaStoreHelper.bitrates as a card and highlights the one
 * whose bitrate equals selectedBitrate. createBinding inflates item_bitrate and checks its
 * children, and bindItem fills one card from a Bitrate. Each card's tap goes through
 * BitrateClickListener, which stores the new selection and then calls onItemClick. selectedBitrate
 * starts at 128000, so an entry with that value is highlighted until a tap changes it.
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
import androidx.viewbinding.ViewBinding;

import app.base.BaseListAdapter;

import app.media2.Bitrate;
import app.media2.MediaStoreHelper;

import com.videotoaudio.videotomp3.R;

import databinding.ItemBitrateBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

public final class BitrateAdapter extends BaseListAdapter {
    /**
     * When this is null, a tap still changes selectedBitrate but notifies nobody.
     */
    public Function1<? super Bitrate, Unit> onItemClick;
    /**
     * Compared with Bitrate.bitrate by exact equality, and read only when a card is bound, so
     * changing it does not recolour cards that are already on screen.
     */
    public int selectedBitrate;

    @Override
    public final void bindItem(ViewBinding binding, Object obj, int position, Context context) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Bitrate bitrate = (Bitrate) obj;
        Intrinsics.checkNotNullParameter(bitrate, "data");
        ItemBitrateBinding itemBinding = (ItemBitrateBinding) binding;

        CardView cardView = itemBinding.cvBorder;
        // In the selected card both the border card and the inner card get bgSelected; in other
        // cards the border gets colorTextOnDialog and the inner card gets bgDialog.
        int color = selectedBitrate == bitrate.bitrate
            ? ContextCompat.getColor(context, R.color.bgSelected)
            : ContextCompat.getColor(context, R.color.colorTextOnDialog);
        ColorStateList state = ColorStateList.valueOf(color);
        cardView.setCardBackgroundColor(state);
        CardView cvItem = itemBinding.cvItem;
        int selectedBitcardView = ContextCompat.getColor(context,
            selectedBitrate == bitrate.bitrate ? R.color.bgSelected : R.color.bgDialog);
        ColorStateList ll_listtate = ColorStateList.valueOf(selectedBitcardView);
        cvItem.setCardBackgroundColor(ll_listtate);
        // Integer division truncates, so 128000 shows as "128" and 320500 as "320".
        String bitrateKbps = String.valueOf(bitrate.bitrate / 1000);
        String bitrateText = context.getString(R.string.bit_rate_value, bitrateKbps);
        itemBinding.tvBitrate.setText(bitrateText);
        CardView cvVip = itemBinding.cvVip;
        Intrinsics.checkNotNullExpressionValue(cvVip, "binding.cvVip");
        // GONE rather than INVISIBLE, so a card without highQuality leaves no space for the badge,
        // and recycled cards are always reset.
        if (bitrate.highQuality) {
            cvVip.setVisibility(View.VISIBLE);
        } else {
            cvVip.setVisibility(View.GONE);
        }
        // A new listener is made on every bind so that it holds this card's Bitrate; a recycled
        // view always ends up with the listener for its latest item.
        BitrateClickListener listener = new BitrateClickListener(this, bitrate);
        itemBinding.root.setOnClickListener(listener);
    }

    @Override
    public final ViewBinding createBinding(RecyclerView rv) {
        Intrinsics.checkNotNullParameter(rv, "parent");
        // Inflated with attachToRoot false so that the RecyclerView adds the view itself; any
        // required child that is missing throws a NullPointerException naming its resource.
        View inflater = LayoutInflater.from(rv.getContext()).inflate(R.layout.item_bitrate, rv, false);
        CardView cvBorder = (CardView) ViewBindings.findChildViewById(inflater, R.id.cvBorder);
        if (cvBorder == null) {
            int id = R.id.cvBorder;
            throw new NullPointerException("Missing required view with ID: ".concat(inflater.getResources().getResourceName(id)));
        }
        CardView cvItem = (CardView) ViewBindings.findChildViewById(inflater, R.id.cvItem);
        if (cvItem == null) {
            int id = R.id.cvItem;
            throw new NullPointerException("Missing required view with ID: ".concat(inflater.getResources().getResourceName(id)));
        }
        CardView cvVip = (CardView) ViewBindings.findChildViewById(inflater, R.id.cvVip);
        if (cvVip == null) {
            int id = R.id.cvVip;
            throw new NullPointerException("Missing required view with ID: ".concat(inflater.getResources().getResourceName(id)));
        }
        TextView tvBitrate = (TextView) ViewBindings.findChildViewById(inflater, R.id.tvBitrate);
        if (tvBitrate == null) {
            int id = R.id.tvBitrate;
            throw new NullPointerException("Missing required view with ID: ".concat(inflater.getResources().getResourceName(id)));
        }
        return new ItemBitrateBinding((ConstraintLayout) inflater, cvBorder, cvItem, cvVip, tvBitrate);
    }

    public BitrateAdapter() {
        super(0);
        // The list is submitted during construction, so the adapter shows the bitrates without any
        // call from its user.
        submitList(MediaStoreHelper.bitrates);
        selectedBitrate = 128000;
    }

}
