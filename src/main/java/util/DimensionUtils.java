/*
 * Converts dp to pixels using the display metrics of the given context.
 */
package util;

import android.content.Context;
import android.util.TypedValue;

/**
 * dp to pixels with the context's display density.
 */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static float dpToPxFloat(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int dpToPx(Context context, float dp) {
        // The int form truncates, so 1.5dp at density 1.5 (2.25px) gives 2.
        return (int) dpToPxFloat(context, dp);
    }
}
