/*
 * Wraps another callback. When a typeface arrives, it first applies it to one TextPaint through
 * TextAppearance.applyFontToPaint and then forwards the same call. The reason-code path is
 * forwarded unchanged.
 */
package app.ui.typeface;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.gms.internal.ads.q60;

public final class PaintTypefaceCallback extends q60 {
    public final TextPaint paint;
    public final Context context;
    public final q60 callback;
    public final TextAppearance appearance;

    public PaintTypefaceCallback(TextAppearance appearance, Context context, TextPaint textPaint,
                                 q60 callback) {
        this.appearance = appearance;
        this.context = context;
        this.paint = textPaint;
        this.callback = callback;
    }

    @Override
    public final void a(int reason) {
        callback.a(reason);
    }

    @Override
    public final void b(Typeface typeface, boolean fontResolvedSynchronously) {
        TextAppearance style = this.appearance;
        TextPaint paint = this.paint;
        style.applyFontToPaint(this.context, paint, typeface);
        callback.b(typeface, fontResolvedSynchronously);
    }
}
