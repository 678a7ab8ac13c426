/*
 * Click handler whose action 0 dismisses an EffectBottomSheet host and whose other action values
 * act on the search field of a SelectAudioActivity host. The host is stored as Object and cast on
 * each click, so a mismatched host throws ClassCastException.
 */
package app.premium;

import android.view.View;

import com.torvozo.videotoaudio.audioeditor.ui.home.select.SelectAudioActivity;
import databinding.ActivitySelectAudioBinding;
import kotlin.jvm.internal.Intrinsics;

public class MultiSearchClickListener implements View.OnClickListener {

    public final int action;
    public final Object host;

    public MultiSearchClickListener(int action, Object host) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                EffectBottomSheet effectBottomSheet = (EffectBottomSheet) this.host;
                int i = EffectBottomSheet.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(effectBottomSheet, "this$0");
                effectBottomSheet.dismiss();
            }
            break;
            default: {
                SelectAudioActivity selectAudioActivity = (SelectAudioActivity) this.host;
                int i2 = SelectAudioActivity.DEFAULT_CODE;
                boolean z2 = false;
                Intrinsics.checkNotNullParameter(selectAudioActivity, "this$0");
                // Any text of length above zero counts as present, whitespace included; for
                // example a single space is cleared instead of triggering back.
                if (((ActivitySelectAudioBinding) selectAudioActivity.getBinding()).searchInput.getText().toString().length() > 0) {
                    z2 = true;
                }
                ActivitySelectAudioBinding activitySelectAudioBinding = (ActivitySelectAudioBinding) selectAudioActivity.getBinding();
                // Clear the search text first; with no text, act like the back button
                if (z2) {
                    // Clearing the text leaves the search open, so a second click with the field
                    // empty goes back.
                    activitySelectAudioBinding.searchInput.setText("");
                } else {
                    activitySelectAudioBinding.backButton.performClick();
                }
            }
            break;
        }
    }
}
