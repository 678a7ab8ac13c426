/*
 * Wraps a context with the theme overlay named by the materialThemeOverlay attribute. It then
 * reapplies any theme set on the view with force, so that theme overrides overlay values. The
 * original context is returned when no overlay is set or it already carries that same overlay.
 */
package material.theme.overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.karumi.dexter.R;

import view.actionmode.ThemedContextWrapper;

public final class ThemeOverlayHelper {
    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
    public static final int[] overlayAttrs = {com.videotoaudio.videotomp3.R.attr.materialThemeOverlay};

    public static Context wrapWithOverlay(Context context, AttributeSet attributeSet, int themeOverlayAttr, int defStyleRes) {
        TypedArray overlayArray = context.obtainStyledAttributes(attributeSet, overlayAttrs, themeOverlayAttr, defStyleRes);
        int resourceId = overlayArray.getResourceId(0, 0);
        overlayArray.recycle();
        // Skipping a context already wrapped with the same resource keeps nested views from
        // stacking the overlay twice.
        boolean alreadyWrapped = context instanceof ThemedContextWrapper && ((ThemedContextWrapper) context).themeResource == resourceId;
        if (resourceId == 0 || alreadyWrapped) return context;

        ThemedContextWrapper wrapper = new ThemedContextWrapper(context, resourceId);
        TypedArray themeArray = context.obtainStyledAttributes(attributeSet, themeAttrs);
        int theme = themeArray.getResourceId(0, 0);
        int appTheme = themeArray.getResourceId(1, 0);
        themeArray.recycle();
        // The platform theme attribute takes precedence; the second attribute is used only when
        // the first is unset.
        if (theme == 0) theme = appTheme;

        if (theme != 0) wrapper.getTheme().applyStyle(theme, true);

        return wrapper;
    }
}
