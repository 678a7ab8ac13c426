package viewutil;

import android.view.View;

/** ViewBindings.findChildViewById under a renamed class; findView is the same lookup. */
public final class ViewFinder extends app.view.ViewFinder {

    private ViewFinder() {
    }

    public static <T extends View> T findView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }
}
