/*
 * View helpers for scaling a value with the display metrics, switching visibility, and attaching a
 * click listener that locks the view out for a short time after each click.
 */
package app.ext;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ViewExKt {
    /**
     * Returns the unrounded float from applyDimension, which is scaled by the display metrics of
     * the context's resources.
     */
    public static final float dpToPx(float f, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        return TypedValue.applyDimension(1, f, resources.getDisplayMetrics());
    }

    public static final void setGone(View view) {
        // GONE removes the view from layout, while INVISIBLE below hides it but keeps its space.
        view.setVisibility(View.GONE);
    }

    public static final void setInvisible(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    /**
     * Replaces any existing click listener with a 600 ms lockout: a click at t=0 runs onClick, and
     * further clicks are blocked until about t=600 ms.
     */
    public static void setDebouncedClickListener(View view, Function1 onClick) {
        // The listener handles the specific view passed as 'this_onAvoidDoubleClick'
        view.setOnClickListener(new ClickDebounceListener(600L, view, onClick));
    }

    public static final void setVisible(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
