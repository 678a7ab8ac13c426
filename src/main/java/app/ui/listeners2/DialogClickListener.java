package app.ui.listeners2;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.google.android.exoplayer2.ui.e_2;
import com.videotoaudio.videotomp3.R;
import com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.GarsaTecActivity;
import app.dialog.FadeVideoBottomSheetDialog;
import app.base.BaseBindingBottomSheet;
import model.Audio;

import player.PlayerHandle;
import tracks.TrackParams;

/**
 * The target type follows the mode: 0 is e_2.a_2, 1 is GarsaTecActivity, and anything else is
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

            case 0:

                e_2.a_2 this$0_1 = (e_2.a_2) target;
                e_2 this$0 = this$0_1.this$0$;

                PlayerHandle player = this$0.B0;

                // Without command 29 on the player, nothing changes and the popup stays open.
                if (player != null && player.hasCommand(29)) {

                    // Building from the current params keeps every other setting. Only type 1
                    // loses its overrides and is enabled again.
                    TrackParams.Builder builder = this$0.B0.getTrackParams().buildUpon();
                    TrackParams.Builder builder1 = builder.clearOverridesOfType(1);
                    TrackParams.Builder builder2 = builder1.enableTrackType(1);
                    TrackParams trackSelectionParameters = builder2.build();
                    PlayerHandle player1 = this$0.B0;

                    player1.setTrackParams(trackSelectionParameters);

                    String autoText = this$0.getResources().getString(R.string.exo_track_selection_auto);

                    // Slot 1 of z.e is changed only after the new params have been applied.
                    this$0.z.e[1] = autoText;

                    this$0.E.dismiss();

                }

                break;

            case 1:

                GarsaTecActivity this$0_2 = (GarsaTecActivity) target;

                Audio audio = (Audio) this$0_2.getViewModel().audio.getValue();

                // With no audio loaded, the fade dialog is not shown.
                if (audio == null) {
                    return;
                }

                // Reset both fades when together they no longer fit into the selection.
                boolean sum = this$0_2.getViewModel().fadeIn + this$0_2.getViewModel().fadeOut > this$0_2.getViewModel().endTime - this$0_2.getViewModel().startTime;

                // Example: a selection from 5000 to 8000 is 3000 long. A fade-in of 2000 plus a
                // fade-out of 1500 gives 3500, which exceeds 3000, so both become 0.
                if (sum) {
                    this$0_2.getViewModel().fadeIn = 0;
                    this$0_2.getViewModel().fadeOut = 0;
                }

                // The selection length is cast to int. The fades passed here already include any
                // reset above.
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
