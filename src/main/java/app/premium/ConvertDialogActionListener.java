/*
 * Click handler with two behaviours chosen by the action code given at construction. Action 0
 * starts audio conversion for a ConvertAudioDialogFragment host. Any other value handles back on a
 * SelectAudioActivity host, closing its open search view first. The host is stored as Object and
 * cast on each click, so a host that does not match the action throws ClassCastException.
 * ConvertAudioDialogFragment.setupObservers attaches action 0 to btnConvert.
 */
package app.premium;

import android.content.Context;
import android.view.View;

import app.torvira.ConvertAudioCoroutine;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.GarsaTecViewModel;
import com.torvozo.videotoaudio.audioeditor.ui.home.select.SelectAudioActivity;
import kotlinx.coroutines.Dispatchers;
import databinding.ActivitySelectAudioBinding;
import kotlin.jvm.internal.Intrinsics;
import model.Audio;

public final class ConvertDialogActionListener implements View.OnClickListener {

    public final int action;
    public final Object host;

    public ConvertDialogActionListener(int action, Object host) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                ConvertAudioDialogFragment convertAudioDialogFragment = (ConvertAudioDialogFragment) this.host;
                int i = ConvertAudioDialogFragment.DIALOG_ID;
                Intrinsics.checkNotNullParameter(convertAudioDialogFragment, "this$0");
                // With no audioItem (arg_audio missing or not an Audio), only onCancelRequested
                // runs and this handler never calls dismiss().
                if (convertAudioDialogFragment.audioItem == null) {
                    ConvertAudioDialogFragment.ConvertDialogListener convertDialogListener = convertAudioDialogFragment.listener;
                    if (convertDialogListener != null) {
                        convertDialogListener.onCancelRequested();
                    }
                } else {
                    GarsaTecViewModel garsaTecViewModel = (GarsaTecViewModel) convertAudioDialogFragment.viewModel.getValue();
                    Context context = convertAudioDialogFragment.requireContext();
                    Audio audio = convertAudioDialogFragment.audioItem;
                    Intrinsics.checkNotNull(audio);
                    // The coroutine runs in the view model's scope on the IO dispatcher, so its
                    // lifetime follows the activity-scoped view model rather than the dialog. The
                    // dialog reacts to its progress only through the view model's LiveData.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(garsaTecViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ConvertAudioCoroutine(garsaTecViewModel, audio, context, null));
                }
            }
            break;
            default: {
                SelectAudioActivity selectAudioActivity = (SelectAudioActivity) this.host;
                int i2 = SelectAudioActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(selectAudioActivity, "this$0");
                // On an open search view a click only closes it; a second click then reaches
                // handleBackPress.
                if (((ActivitySelectAudioBinding) selectAudioActivity.getBinding()).searchView.isOpen) {
                    ((ActivitySelectAudioBinding) selectAudioActivity.getBinding()).searchView.close();
                } else {
                    selectAudioActivity.handleBackPress();
                }
            }
            break;
        }
    }
}
