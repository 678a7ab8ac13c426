package extension;

import android.view.View;

import app.ext.ViewExKt;

import kotlin.jvm.functions.Function1;

/**
 * Second name of ViewExKt's click helper.
 */
public final class ViewExtensions {
    private ViewExtensions() {
    }

    /** A click listener that ignores repeated taps within 600 ms. */
    public static void setOnSingleClickListener(View view, Function1 onClick) {
        ViewExKt.setDebouncedClickListener(view, onClick);
    }
}
