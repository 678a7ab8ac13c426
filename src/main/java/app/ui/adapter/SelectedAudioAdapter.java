/*
 * List adapter on BaseListAdapter that shows the names of selected Audio items. createBinding
 * inflates a row and builds an ItemSelectedAudioBinding, and it throws if a required child view is
 * missing. bindItem sets the row's name and attaches a DeleteClickListener, which removes the row
 * and reports its Audio through listener.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseListAdapter;

import kotlin.jvm.internal.Intrinsics;

import com.videotoaudio.videotomp3.R;

import databinding.ItemSelectedAudioBinding;

import kotlin.jvm.functions.Function1;

import model.Audio;

import kotlin.Unit;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

@SuppressLint(value={"NotifyDataSetChanged"})
public final class SelectedAudioAdapter
extends BaseListAdapter {
    // Receives each Audio removed by a delete button, after items has already changed. While it is
    // null, removals are not reported.
    public Function1<? super Audio, Unit> listener;

    @Override
    public final ViewBinding createBinding(RecyclerView parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selected_audio, parent, false);
        // id of the child view checked last, reported when it is missing
        int missingId = R.id.btnDelete;
        CardView btnDelete = (CardView) ViewBindings.findChildViewById(view, R.id.btnDelete);
        if (btnDelete != null) {
            missingId = R.id.imgItem;
            // The image view must exist for the row to be accepted, but it is not kept in the
            // binding.
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgItem) != null) {
                missingId = R.id.tvItem;
                TextView tvItem = (TextView) ViewBindings.findChildViewById(view, R.id.tvItem);
                if (tvItem != null) {
                    return new ItemSelectedAudioBinding((ConstraintLayout) view, btnDelete, tvItem);
                }
            }
        }
        // Reached when any required child view is absent. getResourceName turns the stored id into
        // a readable resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bindItem(ViewBinding viewBinding, Object item, final int position, Context ctx) {
        ItemSelectedAudioBinding binding = (ItemSelectedAudioBinding)viewBinding;
        Audio data = (Audio)item;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(data, "data");
        binding.tvItem.setText(data.name);
        DeleteClickListener deleteListener = new DeleteClickListener(this, position, data);
        binding.btnDelete.setOnClickListener((View.OnClickListener)deleteListener);
    }

    public SelectedAudioAdapter() {
        super(0);
    }
}
