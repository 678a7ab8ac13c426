package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * A colour resource of a context (ContextCompat.getColor).
 */
public final class ContextColors {
    /** Read by the callers before getColor; it holds nothing. */
    public static final Object sharedObject = new Object();

    private ContextColors() {
    }

    public static final class Impl {
        private Impl() {
        }

        public static int getColor(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }
}
