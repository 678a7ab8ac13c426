package preview;

import android.view.View;

/**
 * A click listener that does nothing: it makes a row clickable until its real listener is set.
 */
public final class EmptyClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
