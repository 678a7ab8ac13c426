/*
 * On a long press, starts GarsaTecActivity's repeat for the binding's btnEndIncrease view,
 * whichever view was pressed. AudioCutTouchListener clears the repeating flag separately when the
 * finger lifts.
 */
package app.torvira;

import android.view.View;

import com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.GarsaTecActivity;

import databinding.CutAudioBinding;
import kotlin.jvm.internal.Intrinsics;

public final class EndIncreaseLongClickListener implements View.OnLongClickListener {
    public final GarsaTecActivity activity;

    public EndIncreaseLongClickListener(GarsaTecActivity garsaTecActivity) {
        this.activity = garsaTecActivity;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        GarsaTecActivity garsaTecActivity= this.activity;
        Intrinsics.checkNotNullParameter(garsaTecActivity, "this$0");
        garsaTecActivity.startRepeat(((CutAudioBinding) garsaTecActivity.getBinding()).btnEndIncrease);
        // Returning true consumes the long click, so no ordinary click fires when the finger
        // lifts.
        return true;
    }
}
