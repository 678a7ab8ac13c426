/*
 * Receives typeface results for a TypefaceApplier and passes them to its TextHelper, unless
 * cancelled is set.
 */
package app.ui.typeface;

import android.graphics.Typeface;

import com.google.android.gms.internal.ads.q60;

import texthelper.TextHelper;
import texthelper.TypefaceApplier;

public final class TypefaceCallback extends q60 {
    public final TypefaceOwner owner;
    public final Typeface typeface;
    /**
     * Once true, both callback paths return without touching the helper.
     */
    public boolean cancelled = false;

    public TypefaceCallback(TypefaceApplier owner, Typeface typeface) {
        this.typeface = typeface;
        this.owner = owner;
    }

    @Override
    public final void a(int reason) {
        if (!cancelled) {
            TextHelper delegate = ((TypefaceApplier) owner).helper;
            // recalculate(false) runs only when applyTypeface returns true.
            if (delegate.applyTypeface(typeface)) {
                delegate.recalculate(false);
            }
        }
    }

    @Override
    public final void b(Typeface typeface, boolean fontResolvedSynchronously) {
        if (!cancelled) {
            TextHelper delegate = ((TypefaceApplier) owner).helper;
            if (delegate.applyTypeface(typeface)) {
                delegate.recalculate(false);
            }
        }
    }

    public interface TypefaceOwner {
    }
}
