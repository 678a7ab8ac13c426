package f0;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** ContextCompat under its obfuscated name. */
public final class a_2 {

    /** ContextCompat's lock; callers only read it. */
    public static final Object a = new Object();

    private a_2() {
    }

    /** checkSelfPermission */
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static final class d_2 {

        private d_2() {
        }

        /** getColor */
        public static int a(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }
}
