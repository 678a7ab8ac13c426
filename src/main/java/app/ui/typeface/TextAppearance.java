/*
 * Loads a text appearance style into fields once, then applies it to TextPaint objects. Font
 * resolution has three layers: a font resource loaded synchronously or through FontResources
 * callbacks, then a family name passed to Typeface.create, then a generic family picked from
 * fontFamily. The font and fontLoaded fields cache the outcome. applyTextAppearance combines font,
 * color and shadow for a paint, and PaintTypefaceCallback reapplies the font when an async load
 * finishes.
 */
package app.ui.typeface;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import com.google.android.gms.internal.ads.q60;

import fontres.FontResources;
import material.Styleable;

public final class TextAppearance {
    public final String fontFamilyName;
    public final int fontFamily;
    public final int textStyle;
    public final int fontResId;
    /**
     * Set once any load attempt ends, whether it succeeded or failed. After that, getFont returns
     * font without loading again.
     */
    public boolean fontLoaded = false;
    public Typeface font;
    public float textSize;
    public ColorStateList textColor;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final float letterSpacing;
    public final boolean hasLetterSpacing;

    /**
     * Reads the style's attribute indexes into fields and recycles each TypedArray right after
     * use. Letter spacing comes from a second attribute set; hasLetterSpacing records whether it
     * was given, so applyFontToPaint leaves the paint's spacing alone when it was not.
     */
    public TextAppearance(Context context, int id) {
        TypedArray builder = context.obtainStyledAttributes(id, Styleable.TEXT_APPEARANCE);
        textSize = builder.getDimension(0, 0.0F);
        textColor = AttributeResources.readColorStateList(context, builder, 3);
        AttributeResources.readColorStateList(context, builder, 4);
        AttributeResources.readColorStateList(context, builder, 5);
        textStyle = builder.getInt(2, 0);
        // A missing family value defaults to 1, which resolveDefaultTypeface maps to SANS_SERIF.
        fontFamily = builder.getInt(1, 1);
        // Index 12 takes precedence over index 10 when present.
        int fontIndex = 10;
        if (builder.hasValue(12)) {
            fontIndex = 12;
        }
        // The resource ID and the name both come from the same chosen index.
        fontResId = builder.getResourceId(fontIndex, 0);
        fontFamilyName = builder.getString(fontIndex);
        builder.getBoolean(14, false);
        shadowColor = AttributeResources.readColorStateList(context, builder, 6);
        shadowDx = builder.getFloat(7, 0.0F);
        shadowDy = builder.getFloat(8, 0.0F);
        shadowRadius = builder.getFloat(9, 0.0F);
        builder.recycle();
        TypedArray builder1 = context.obtainStyledAttributes(id, Styleable.MATERIAL_TEXT_APPEARANCE);
        hasLetterSpacing = builder1.hasValue(0);
        letterSpacing = builder1.getFloat(0, 0.0F);
        builder1.recycle();
    }

    /**
     * Returns the cached font once fontLoaded is true. Otherwise it tries a synchronous resource
     * load unless the context is restricted, and applies textStyle to any result. Unsupported or
     * missing resources are ignored quietly and other errors are logged. resolveDefaultTypeface
     * then supplies a font if none loaded, and fontLoaded is set so later calls skip the attempt.
     */
    public final Typeface getFont(Context context) {
        if (fontLoaded) {
            return font;
        } else {
            if (!context.isRestricted()) {
                try {
                    font = FontResources.loadFont(context, fontResId, new TypedValue(), 0, null, false, false);
                    if (font != null) {
                        font = Typeface.create(font, textStyle);
                    }
                } catch (UnsupportedOperationException | Resources.NotFoundException e) {
                } catch (Exception e) {
                    Log.d("TextAppearance", "Error loading font " + fontFamilyName, e);
                }
            }

            resolveDefaultTypeface();
            fontLoaded = true;
            return font;
        }
    }

    /**
     * Delivers a typeface to the callback in one of two ways: synchronously with true as the
     * second argument, or later from the FontResources callback with false. Failures go to the
     * callback's reason method instead, and every path sets fontLoaded.
     */
    public final void fetchFont(Context context, q60 callback) {
        if (hasFontResource(context)) {
            getFont(context);
        } else {
            resolveDefaultTypeface();
        }
        // With no font resource there is nothing to wait for, so the call completes synchronously
        // with the default typeface set just above.
        if (fontResId == 0) {
            fontLoaded = true;
        }
        if (fontLoaded) {
            callback.b(font, true);
        } else {
            try {
                FontResources.FontCallback resourcesCallback = new FontResources.FontCallback() {
                    @Override
                    public final void onFailed(int reason) {
                        fontLoaded = true;
                        callback.a(reason);
                    }

                    @Override
                    public final void onLoaded(Typeface typeface) {
                        // The loaded face is rebuilt with textStyle before caching, and the
                        // callback receives the cached field rather than the raw parameter.
                        font = Typeface.create(typeface, textStyle);
                        fontLoaded = true;
                        Typeface font = TextAppearance.this.font;
                        callback.b(font, false);
                    }
                };

                // A restricted context skips loading and reports -4 through the same callback
                // instead of throwing.
                if (context.isRestricted()) {
                    resourcesCallback.failAsync(-4);
                } else {
                    FontResources.loadFont(context, fontResId, new TypedValue(), 0, resourcesCallback, false, false);
                }
            } catch (Resources.NotFoundException e) {
                fontLoaded = true;
                callback.a(1);
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + fontFamilyName, e);
                fontLoaded = true;
                callback.a(-3);
            }

        }
    }

    /**
     * Returns true only when fontResId is non-zero, the context is not restricted and loadFont,
     * called with its final flag set to true, returns a typeface. No fields are changed.
     */
    public final boolean hasFontResource(Context context) {
        Typeface customFont = null;
        if (fontResId != 0) {
            ThreadLocal<TypedValue> tv = FontResources.typedValueHolder;
            if (!context.isRestricted()) {
                customFont = FontResources.loadFont(context, fontResId, new TypedValue(), 0, null, false, true);
            }
        }
        return customFont != null;
    }

    /**
     * If the resource is available synchronously, the paint gets it and callback is never called.
     * Otherwise the paint first gets the default typeface, and PaintTypefaceCallback later
     * reapplies whatever fetchFont delivers before notifying callback.
     */
    public final void applyFontAsync(Context context, TextPaint textPaint, q60 callback) {
        // 1. Check if we have a custom font resource
        if (this.hasFontResource(context)) {
            // 2. Retrieve it synchronously
            Typeface customFont = this.getFont(context);
            this.applyFontToPaint(context, textPaint, customFont);
        } else {
            // 3. Fallback to system font immediately
            this.resolveDefaultTypeface();
            this.applyFontToPaint(context, textPaint, this.font);
            // 4. Start async fetch operation if necessary
            this.fetchFont(context, new PaintTypefaceCallback(this, context, textPaint, callback));
        }
    }

    /**
     * The FontWeightAdjuster result replaces the typeface only when it is non-null, and typeface
     * must be non-null because getStyle is called on it. Style bits that textStyle requests but
     * the typeface lacks are faked. For example, with textStyle 3 (bold and italic) and a
     * bold-only typeface (style 1), newStyle is 2: fake bold stays off and the text is skewed by
     * -0.25.
     */
    public final void applyFontToPaint(Context context, TextPaint textPaint, Typeface typeface) {
        Typeface adjustedTypeface = FontWeightAdjuster.adjust(context.getResources().getConfiguration(), typeface);
        if (adjustedTypeface != null) {
            typeface = adjustedTypeface;
        }

        textPaint.setTypeface(typeface);
        int newStyle = this.textStyle & ~typeface.getStyle();
        textPaint.setFakeBoldText((newStyle & 1) != 0);
        textPaint.setTextSkewX((newStyle & 2) != 0 ? -0.25F : 0.0F);
        textPaint.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }

    /**
     * Only fills in a missing font. It first tries fontFamilyName with textStyle. If that still
     * leaves null, it uses the generic family chosen by fontFamily (1 sans serif, 2 serif, 3
     * monospace, anything else the default), again with textStyle applied.
     */
    public final void resolveDefaultTypeface() {
        if (this.font == null) {
            String fontFamilyName = this.fontFamilyName;
            if (fontFamilyName != null) {
                this.font = Typeface.create(fontFamilyName, this.textStyle);
            }
        }

        if (this.font == null) {
            switch (this.fontFamily) {
                case 1:
                    this.font = Typeface.SANS_SERIF;
                    break;
                case 2:
                    this.font = Typeface.SERIF;
                    break;
                case 3:
                    this.font = Typeface.MONOSPACE;
                    break;
                default:
                    this.font = Typeface.DEFAULT;
            }

            this.font = Typeface.create(this.font, this.textStyle);
        }
    }

    /**
     * Applies font, text color and shadow. Colors follow the paint's drawableState and fall back
     * to each list's default color. With no textColor the text is opaque black (-16777216, which
     * is 0xFF000000); with no shadowColor the shadow color is 0, fully transparent.
     */
    public final void applyTextAppearance(Context context, TextPaint textPaint, q60 callback) {
        this.applyFontAsync(context, textPaint, callback);
        ColorStateList colorStateList = this.textColor;
        int color = -16777216;
        if (colorStateList != null) {
            color = colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor());
        }

        textPaint.setColor(color);
        colorStateList = this.shadowColor;
        color = 0;
        if (colorStateList != null) {
            color = this.shadowColor.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor());
        }

        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, color);
    }
}
