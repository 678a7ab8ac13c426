/*
 * Handles a tap on one effect row, using the row position, the adapter and the preset it captured
 * when the row was bound.
 */
package ui.adapters;

import android.view.View;

import audio.effects.EffectPresets;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Selects an effect row and notifies the adapter's click listener.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int $position;
    public final EffectAdapter this$0;
    public final EffectPresets.EffectSettings $data;

    public ItemClickListener(int position, EffectAdapter effectAdapter, EffectPresets.EffectSettings data) {
        this.$position = position;
        this.this$0 = effectAdapter;
        this.$data = data;
    }

    @Override
    public final void onClick(View view) {
        final EffectAdapter owner = this.this$0;
        final EffectPresets.EffectSettings data = this.$data;

        // Tapping the row that is already selected does nothing, so the listener never hears a
        // repeat of the current selection.
        if ($position != owner.selectedPosition) {
            owner.selectedPosition = $position;
            Function1<? super EffectPresets.EffectSettings, Unit> oneArgFunction = owner.clickListener;
            if (oneArgFunction != null) {
                oneArgFunction.invoke(data);
            }

            // Runs after selectedPosition is updated, so the rebind clears the old row's highlight
            // and sets the new one. For example, moving from 0 to 3 redraws both rows.
            owner.notifyDataSetChanged();
        }
    }
}
