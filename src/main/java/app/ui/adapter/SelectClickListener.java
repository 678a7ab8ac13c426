/*
 * Click handler for a play button in ArrangeAudioAdapter. It flips the bound AudioState's isSelect
 * flag and then reports that item to the adapter's listener, if one is set. The row's activated
 * look is not refreshed here; it changes only when the row is bound again.
 */
package app.ui.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import audio.AudioState;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SelectClickListener implements View.OnClickListener {
    public final AudioState item;
    public final ArrangeAudioAdapter adapter;

    public SelectClickListener(AudioState item, ArrangeAudioAdapter adapter) {
        this.item = item;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View it) {
        final AudioState wrap = this.item;
        Intrinsics.checkNotNullParameter(wrap, "$wrap");
        Intrinsics.checkNotNullParameter(this.adapter, "this$0");
        boolean bl = wrap.isSelect;
        wrap.isSelect = !bl;
        Function1<? super AudioState, Unit> function1 = this.adapter.listener;
        if (function1 != null) {
            function1.invoke(wrap);
        }
    }
}
