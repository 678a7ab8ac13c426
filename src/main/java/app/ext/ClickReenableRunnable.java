/*
 * Makes the stored view clickable again when run, which ends the lockout that
 * ClickDebounceListener starts.
 */
package app.ext;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ClickReenableRunnable implements Runnable {
    public final View view;

    public ClickReenableRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        View view = this.view;
        Intrinsics.checkNotNullParameter(view, "$this_onAvoidDoubleClick");
        view.setClickable(true);
    }
}
