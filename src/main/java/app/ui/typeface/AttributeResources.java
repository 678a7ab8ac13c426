/*
 * Reads color state lists and drawables from styled attribute arrays. Each reader first looks the
 * value up by resource ID through a compat helper and falls back to the array's own getter. A
 * separate helper tests the configured font scale.
 */
package app.ui.typeface;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.TintTypedArray;

import appres.AppResources;
import compat.ResourceCompat;

public final class AttributeResources {
    /**
     * A resource ID that ResourceCompat resolves wins. With no value, a zero ID or a null lookup,
     * the array's own getColorStateList(i) is returned.
     */
    public static ColorStateList readColorStateList(Context context, TypedArray array, int i) {
        if (!array.hasValue(i)) {
            return array.getColorStateList(i);
        } else {
            int resId = array.getResourceId(i, 0);
            if (resId != 0) {
                ColorStateList result = ResourceCompat.getColorStateList(context, resId);
                if (result != null) {
                    return result;
                }
            }
            return array.getColorStateList(i);
        }
    }

    /**
     * Same resolution order as readColorStateList, applied to a TintTypedArray.
     */
    public static ColorStateList readColorStateListCompat(Context context, TintTypedArray tintArray, int i) {
        if (!tintArray.hasValue(i)) {
            return tintArray.getColorStateList(i);
        } else {
            int resId = tintArray.getResourceId(i, 0);
            if (resId != 0) {
                ColorStateList result = ResourceCompat.getColorStateList(context, resId);
                if (result != null) {
                    return result;
                }
            }

            return tintArray.getColorStateList(i);
        }
    }

    /**
     * Drawable version of the same order: AppResources.getDrawable is tried with the resource ID
     * first, then array.getDrawable(i).
     */
    public static Drawable readDrawable(Context context, TypedArray array, int i) {
        if (!array.hasValue(i)) {
            return array.getDrawable(i);
        } else {
            int resId = array.getResourceId(i, 0);
            if (resId != 0) {
                Drawable result = AppResources.getDrawable(context, resId);
                if (result != null) {
                    return result;
                }
            }
            return array.getDrawable(i);
        }
    }

    /**
     * The threshold is inclusive: a font scale of 1.3 returns true, and 1.15 returns false.
     */
    public static boolean isLargeFontScale(Context context) {
        float fontScale = context.getResources().getConfiguration().fontScale;
        return fontScale >= 1.3F;
    }
}
