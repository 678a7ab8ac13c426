package ui.adapters;

import android.view.View;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click action of an audio row; passes the row's item to the adapter's click listener.
 */
public final class ClickLambda extends Lambda implements Function1 {
    public final Object $item;
    public final AudioAdapter this$0;

    /**
     * The item is captured at bind time, so a reused row reports the item it was last bound to.
     */
    public ClickLambda(AudioAdapter audioAdapter, Object obj) {
        super(1);
        this.this$0 = audioAdapter;
        this.$item = obj;
    }

    /**
     * p1 is the clicked view and must be non-null. The captured item, not the view, is passed to
     * the listener. Unit.INSTANCE is returned whether or not a listener is set.
     */
    @Override
    public final Object invoke(Object p1) {
        Intrinsics.checkNotNullParameter((View) p1, "it");
        Function1 oneArgFunction = this.this$0.clickListener;
        if (oneArgFunction != null) {
            oneArgFunction.invoke($item);
        }
        return Unit.INSTANCE;
    }
}
