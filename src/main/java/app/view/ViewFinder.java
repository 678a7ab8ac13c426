package app.view;

import android.view.View;

/** ViewBindings.findChildViewById under a renamed class. */
public class ViewFinder {

    protected ViewFinder() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return c1.a_2.e(rootView, id);
    }
}
