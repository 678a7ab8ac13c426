package views;

import android.view.View;

/** ViewBindings.findChildViewById under a renamed class; findChild and findById are the same lookup. */
public final class ViewFinder extends app.view.ViewFinder {

    private ViewFinder() {
    }

    public static <T extends View> T findChild(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static View findById(View rootView, int id) {
        return findChildViewById(rootView, id);
    }
}
