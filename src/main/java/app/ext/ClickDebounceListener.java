/*
 * Runs a click action and then blocks further clicks on the stored view for a fixed delay. After
 * the action returns, the view is made non-clickable and a ClickReenableRunnable is posted on that
 * view to make it clickable again once delayMillis has passed.
 */
package app.ext;

import kotlin.jvm.functions.Function1;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ClickDebounceListener implements View.OnClickListener {
    /**
     * Time in milliseconds that the view stays non-clickable after each handled click.
     */
    public final long delayMillis;
    public final Function1 onClickAction;
    public final View view;

    public ClickDebounceListener(long delayMillis, View view, Function1 onClickAction) {
        this.onClickAction = onClickAction;
        this.view = view;
        this.delayMillis = delayMillis;
    }


    @Override
    public final void onClick(View view) {
        // The action always receives the stored view, not the view passed to onClick, so the two
        // should be the same instance.
        final Function1 onClickAction = this.onClickAction;
        Intrinsics.checkNotNullParameter(onClickAction, "$onClick");
        final View view2 = this.view;
        Intrinsics.checkNotNullParameter(view2, "$this_onAvoidDoubleClick");
        // The action runs before clickability is turned off, so if it throws, the view stays
        // clickable and no re-enable is posted.
        onClickAction.invoke(view2);
        view2.setClickable(false);

        // For example, with delayMillis 600 and a click at t=0, the view becomes clickable again
        // at about t=600 ms on the view's message queue.
        view2.postDelayed(new ClickReenableRunnable(view2), this.delayMillis);
    }
}
