/*
 * Debounced click action for an audio row's content card that passes the row's item to the
 * adapter's itemClickListener.
 */
package app.listadapter;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class PreviewClickAction extends Lambda implements Function1 {
    public final AudioListAdapter owner;
    public final Object data;
    /**
     * p1 is the clicked View and is only null-checked. Unit is returned as a Kotlin one-argument
     * function requires, and nothing more happens while itemClickListener is null.
     */
    @Override
    public Object invoke(Object p1) {
        Intrinsics.checkNotNullParameter((View)p1, "it");
        AudioListAdapter owner = this.owner;
        Function1 itemClickListener = owner.itemClickListener;
        if (itemClickListener != null) {
            itemClickListener.invoke(data);
        }
        return Unit.INSTANCE;
    }

    public PreviewClickAction(AudioListAdapter audioListAdapter, Object obj) {
        // Arity 1 for the Kotlin Lambda base.
        super(1);
        this.owner = audioListAdapter;
        this.data = obj;
    }
}
