/*
 * Dispatches a click by mode to one of four targets. GarsaTecActivity shows the effect notice once
 * and the effect sheet afterwards. FormatAudioActivity flips its view model's playing flag, and
 * PreviewVideoActivity runs its back handling. Any other mode dismisses a QualityAudioDialog. Each
 * case casts target to the type its mode expects.
 */
package app.ui.listeners2;

import android.media.MediaPlayer;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.base.BaseBindingBottomSheet;
import app.dialog.QualityAudioDialog;
import app.premium.EffectBottomSheet;
import app.premium.EffectNoticesDialog;
import androidx.core.os.BundleKt;
import com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.GarsaTecActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.formataudio.FormatAudioActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewVideoActivity;
import settings.AppPrefs;
import kotlin.Pair;

/**
 * The target type follows the mode: 1 is GarsaTecActivity, 2 is FormatAudioActivity, 3
 * is PreviewVideoActivity, and anything else is QualityAudioDialog.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public MultiActionClickListener(int index, Object target) {
        mode = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {

            case 1:
                GarsaTecActivity this$0_1 = (GarsaTecActivity) target;

                AppPrefs appPrefs = this$0_1.sharePref;

                boolean noticesEffectShown = appPrefs.isNoticesEffectShown();

                // The first click marks the notice as shown before displaying it. Every later
                // click goes straight to the effect sheet, even if the notice was closed early.
                if (!noticesEffectShown) {

                    AppPrefs sharePref = this$0_1.sharePref;

                    sharePref.markNoticesEffectShown();

                    EffectNoticesDialog dialogFragment = new EffectNoticesDialog();

                    Pair[] pairArr = new Pair[1];

                    Boolean valueOf = true;

                    // The notice dialog receives arg_open_effect_dialog set to true in its
                    // arguments bundle.
                    pairArr[0] = new Pair<>("arg_open_effect_dialog", valueOf);

                    dialogFragment.setArguments(BundleKt.bundleOf(pairArr));

                    FragmentManager fragmentManager = this$0_1.getSupportFragmentManager();

                    dialogFragment.show(fragmentManager, EffectNoticesDialog.class.getSimpleName());

                } else {

                    BaseBindingBottomSheet dialog = new EffectBottomSheet();

                    FragmentManager fragmentManager_1 = this$0_1.getSupportFragmentManager();

                    dialog.showIfNotAdded(fragmentManager_1, EffectBottomSheet.class.getSimpleName());

                }
                break;
            case 2:

                FormatAudioActivity this$0_2 = (FormatAudioActivity) target;

                MediaPlayer mediaPlayer = this$0_2.mediaPlayer;

                // With no MediaPlayer yet, the click is ignored.
                if (mediaPlayer == null) {
                    return;
                }

                // No player method is called here. isPlaying is only set to the inverse of the
                // player's current state, for example true while the player is paused.
                this$0_2.getViewModel().isPlaying.setValue(!mediaPlayer.isPlaying());

                break;
            case 3:
                PreviewVideoActivity this$0_3 = (PreviewVideoActivity) target;

                this$0_3.handleBackPress();
                break;

            default:

                QualityAudioDialog this$0_4 = (QualityAudioDialog) target;

                this$0_4.dismiss();
        }
    }
}
