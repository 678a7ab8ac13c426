/*
 * Click handler for a row's delete button in SelectedAudioAdapter. It removes the item at the
 * position captured when the row was bound and refreshes the whole list. It then passes the
 * removed Audio to the adapter's listener, if one is set.
 */
package app.ui.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import model.Audio;

import kotlin.Unit;

public final class DeleteClickListener implements View.OnClickListener {
    public final SelectedAudioAdapter adapter;
    public final Audio data;
    public final int position;

    public DeleteClickListener(SelectedAudioAdapter adapter, int position, Audio audio) {
        this.adapter = adapter;
        this.position = position;
        this.data = audio;
    }

    @Override
    public final void onClick(View view) {
        SelectedAudioAdapter this_ = this.adapter;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        Audio data = this.data;
        Intrinsics.checkNotNullParameter(data, "$data");
        this_.items.remove(this.position);
        // Rebinding every row gives each remaining row a new listener with its shifted position.
        this_.notifyDataSetChanged();
        Function1<? super Audio, Unit> function1 = this_.listener;
        if (function1 != null) {
            function1.invoke(data);
        }
    }
}
