/*
 * Applies the option at position unless it is already the selected one, then dismisses the popup
 * either way.
 */
package app.ui.listeners2;

import android.view.View;

import com.google.android.exoplayer2.ui.e_2;

/**
 * Click listener for an option in the settings popup.
 */
public final class TrackOptionClickListener implements View.OnClickListener {
    public final e_2.d_2 holder;
    public final int position;

    public TrackOptionClickListener(e_2.d_2 holder, int index) {
        this.holder = holder;
        position = index;
    }

    @Override
    public final void onClick(View v) {

        e_2.d_2 this$0_1 = holder;
        int selected = this$0_1.f;
        e_2 this$0 = this$0_1.this$0;

        // Clicking the already-selected row skips the call to e_2.b, so choosing the same option
        // again changes nothing.
        if (position != selected) {
            e_2.b(this$0, this$0_1.e[position]);
        }

        this$0.E.dismiss();
    }
}
