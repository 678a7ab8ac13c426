/*
 * Handles a tap on an audio item, choosing its behaviour by the activity's mode. A missing file
 * only shows a toast. Modes 0, 2 and 3 show the bottom player fragment built for that mode, then
 * make the tapped audio the view model's selectedItem unless it already is. Mode 1 instead
 * prepends it to the results list under a five-item cap that VIP or unlimited merge lifts, and
 * reports any refusal through isAdLoaded. Other modes change nothing.
 */
package app.select;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.internal.ads.w0_2;
import com.videotoaudio.videotomp3.R;
import com.torvozo.videotoaudio.audioeditor.ui.home.MainAudioViewModel;
import com.torvozo.videotoaudio.audioeditor.ui.home.select.SelectAudioActivity;

import java.util.ArrayList;

import app.audio.AudioFileHelper;
import databinding.ActivitySelectAudioBinding;
import app.ext.ContextExKt;
import app.preview.BottomPlayAudioFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import model.Audio;

public final class SelectAudioItemAction extends Lambda<Unit> implements Function1<Audio, Unit> {
    public final SelectAudioActivity activity;

    public SelectAudioItemAction(SelectAudioActivity selectAudioActivity) {
        super(1);
        this.activity = selectAudioActivity;
    }

    @Override
    public final Unit invoke(Audio audio) {
        String url;
        Intrinsics.checkNotNullParameter(audio, "it");
        // The file is checked first, so a missing file never touches the view model.
        if (AudioFileHelper.isFileExists(audio.url)) {
            SelectAudioActivity selectAudioActivity = this.activity;
            int i = selectAudioActivity.mode;
            // Stays empty when nothing is selected or the selection has a null url. In that case
            // any tapped audio with a non-empty url counts as a new selection.
            String selectedUrl = "";
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        if (i == 3) {
                            // The player is skipped only when isEmpty holds TRUE; a null value
                            // still shows it.
                            if (!Intrinsics.areEqual(selectAudioActivity.getViewModel().isEmpty.getValue(), Boolean.TRUE)) {
                                w0_2.f(selectAudioActivity, BottomPlayAudioFragment.Factory.newInstance(3), ((ActivitySelectAudioBinding) selectAudioActivity.getBinding()).playerContainer.getId(), false, 4);
                            }
                            String audioUrl = audio.url;
                            Audio selected = selectAudioActivity.getViewModel().selectedItem.getValue();
                            if (!(selected == null || (url = selected.url) == null)) {
                                selectedUrl = url;
                            }
                            // Compared by url, so tapping a.mp3 while a.mp3 is selected posts
                            // nothing.
                            if (!Intrinsics.areEqual(audioUrl, selectedUrl)) {
                                selectAudioActivity.getViewModel().selectedItem.postValue(audio);
                            }
                        }
                    } else {
                        if (!Intrinsics.areEqual(selectAudioActivity.getViewModel().isEmpty.getValue(), Boolean.TRUE)) {
                            w0_2.f(selectAudioActivity, BottomPlayAudioFragment.Factory.newInstance(2), ((ActivitySelectAudioBinding) selectAudioActivity.getBinding()).playerContainer.getId(), false, 4);
                        }
                        String audioUrl = audio.url;
                        Audio selected = selectAudioActivity.getViewModel().selectedItem.getValue();
                        if (!(selected == null || (url = selected.url) == null)) {
                            selectedUrl = url;
                        }
                        if (!Intrinsics.areEqual(audioUrl, selectedUrl)) {
                            selectAudioActivity.getViewModel().selectedItem.postValue(audio);
                        }
                    }
                } else {
                    MainAudioViewModel viewModel = selectAudioActivity.getViewModel();
                    // Builds a new list from the current results, so the posted value is a
                    // different object from the one observers already hold.
                    ArrayList arrayList = new ArrayList();
                    MutableLiveData<ArrayList<Audio>> results = viewModel.results;
                    ArrayList<Audio> current = results.getValue();
                    if (current != null) {
                        arrayList.addAll(current);
                    }
                    // Without VIP or unlimited merge, at most 5 audios can be collected.
                    if (arrayList.size() < 5 || viewModel.sharePref.isVip() || viewModel.sharePref.isUnlimitedMergeAudio()) {
                        // Prepended at index 0, so the newest pick comes first. For example, with
                        // four audios the size of 4 passes and the list grows to five. A later tap
                        // from a non-VIP user without unlimited merge goes to the else branch. No
                        // duplicate check is made, so the same audio can be added twice.
                        arrayList.add(0, audio);
                        viewModel.isAdLoaded.postValue(Boolean.FALSE);
                    } else {
                        // TRUE marks the refused tap; the unchanged list is still posted below.
                        viewModel.isAdLoaded.postValue(Boolean.TRUE);
                    }
                    results.postValue(arrayList);
                }
            } else {
                if (!Intrinsics.areEqual(selectAudioActivity.getViewModel().isEmpty.getValue(), Boolean.TRUE)) {
                    // Unlike modes 2 and 3, mode 0 passes true as the fourth argument.
                    w0_2.f(selectAudioActivity, BottomPlayAudioFragment.Factory.newInstance(0), ((ActivitySelectAudioBinding) selectAudioActivity.getBinding()).playerContainer.getId(), true, 4);
                }
                String audioUrl = audio.url;
                Audio selected = selectAudioActivity.getViewModel().selectedItem.getValue();
                if (!(selected == null || (url = selected.url) == null)) {
                    selectedUrl = url;
                }
                if (!Intrinsics.areEqual(audioUrl, selectedUrl)) {
                    selectAudioActivity.getViewModel().selectedItem.postValue(audio);
                }
            }
        } else {
            // Reached for a missing file in every mode.
            ContextExKt.showContextToast(this.activity, R.string.file_not_exists);
        }
        return Unit.INSTANCE;
    }
}
