/*
 * Lists every effect preset as a row and highlights one selected row at a time. The list is
 * submitted once, in the constructor, from EffectPresets.ALL. bindItem fills each row and marks it
 * selected when its position equals selectedPosition. Each bind installs an ItemClickListener,
 * which changes selectedPosition, calls clickListener and rebinds all rows.
 */
package ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseListAdapter;
import kotlin.jvm.internal.Intrinsics;

import audio.effects.EffectPresets;

import androidx.viewbinding.ViewBinding;

import kotlin.collections.ArraysKt;

import com.videotoaudio.videotomp3.R;

import databinding.ItemEffectBinding;

import kotlin.jvm.functions.Function1;

import settings.AppPrefs;

import kotlin.Unit;

import androidx.viewbinding.ViewBindings;

public final class EffectAdapter extends BaseListAdapter {
    public Function1<? super EffectPresets.EffectSettings, Unit> clickListener;
    /**
     * Defaults to 0, so the first preset is highlighted before any click.
     */
    public int selectedPosition;
    public final AppPrefs dataSource;

    public EffectAdapter(AppPrefs dataSource) {
        super(0);
        this.dataSource = dataSource;
        // EffectPresets.ALL is converted to a List before it is submitted.
        submitList(ArraysKt.toList(EffectPresets.ALL));
    }

    @Override
    public final ViewBinding createBinding(RecyclerView parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_effect, parent, false);
        // i tracks the ID under lookup, so the exception below names whichever view is missing.
        int i = R.id.iv_vip;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.iv_vip);
        if (appCompatImageView != null) {
            i = R.id.tv_effect_name;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_effect_name);
            if (textView != null) {
                return new ItemEffectBinding(textView, appCompatImageView, (ConstraintLayout) inflate);
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bindItem(ViewBinding binding, Object data, int position, Context context) {
        ItemEffectBinding itemEffectBinding = (ItemEffectBinding) binding;
        EffectPresets.EffectSettings effectSettings = (EffectPresets.EffectSettings) data;
        Intrinsics.checkNotNullParameter(itemEffectBinding, "binding");
        Intrinsics.checkNotNullParameter(effectSettings, "data");
        itemEffectBinding.tvEffectName.setText(context.getString(effectSettings.nameRes));
        View appCompatImageView = itemEffectBinding.ivVip;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.ivVip");
        // The icon is shown exactly when the preset's reversed flag is true.
        appCompatImageView.setVisibility(effectSettings.reversed ? View.VISIBLE : View.GONE);

        boolean z = position == selectedPosition;
        View constraintLayout = itemEffectBinding.root;
        constraintLayout.setSelected(z);
        // The listener captures the position at bind time. A selection change calls
        // notifyDataSetChanged, so every row is rebound and gets a fresh listener with its current
        // position.
        constraintLayout.setOnClickListener(new ItemClickListener(position, this, effectSettings));
    }
}
