/*
 * Handles clicks by mode. Mode 1 opens the fade bottom sheet for a GarsaTecActivity, sized to the
 * current selection and seeded with its fade values; any other mode dismisses a
 * FadeVideoBottomSheetDialog.
 */
package app.ui.listeners2;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.GarsaTecActivity;
import app.dialog.FadeVideoBottomSheetDialog;
import app.base.BaseBindingBottomSheet;
import model.Audio;

/**
 * The target type follows the mode: 1 is GarsaTecActivity, and anything else is
 * FadeVideoBottomSheetDialog.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public DialogClickListener(int index, Object target) {
        mode = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {

        switch (mode) {

            case 1:

                GarsaTecActivity this$0_2 = (GarsaTecActivity) target;

                Audio audio = (Audio) this$0_2.getViewModel().audio.getValue();

                // Without loaded audio the click is ignored and no sheet opens.
                if (audio == null) {
                    return;
                }

                // Reset both fades when together they no longer fit into the selection.
                boolean sum = this$0_2.getViewModel().fadeIn + this$0_2.getViewModel().fadeOut > this$0_2.getViewModel().endTime - this$0_2.getViewModel().startTime;

                // Both fades are cleared, not shortened. For example, fadeIn 3 and fadeOut 4 with
                // start 0 and end 5 give 7 > 5, so both become 0. After this step the fades passed
                // on never sum to more than the selection length.
                if (sum) {
                    this$0_2.getViewModel().fadeIn = 0;
                    this$0_2.getViewModel().fadeOut = 0;
                }

                // The selection length is cast to int before it is passed, while the two fade
                // values go in as they are.
                BaseBindingBottomSheet dialog = FadeVideoBottomSheetDialog.FadeVideoDialogFactory.newInstance(
                        (int) (this$0_2.getViewModel().endTime - this$0_2.getViewModel().startTime),
                        this$0_2.getViewModel().fadeIn,
                        this$0_2.getViewModel().fadeOut);

                FragmentManager fragmentManager = this$0_2.getSupportFragmentManager();

                dialog.showIfNotAdded(fragmentManager, FadeVideoBottomSheetDialog.class.getSimpleName());

                break;
            default:

                FadeVideoBottomSheetDialog this$0_3 = (FadeVideoBottomSheetDialog) target;

                this$0_3.dismiss();

        }
    }
}
