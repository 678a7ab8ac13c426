package c1;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** ViewBindings under its obfuscated name. */
public final class a_2 {

    private a_2() {
    }

    /** ViewBindings.findChildViewById */
    public static <T extends View> T e(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
