/*
 * Long-pressing hands the editor's end-reduce button to the activity's startRepeat; returning true
 * marks the long press as consumed, so the view does not also deliver a click on release.
 */
package app.torvira;

import android.view.View;
import android.widget.FrameLayout;

import app.binding.GarsaTecBinding;

import com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.GarsaTecActivity;

public final class EndReducedLongClickListener implements View.OnLongClickListener {

    public final GarsaTecActivity activity;

    public EndReducedLongClickListener(GarsaTecActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        FrameLayout endReduced = ((GarsaTecBinding) activity.getBinding()).btnEndReduced;
        activity.startRepeat(endReduced);
        return true;
    }
}
