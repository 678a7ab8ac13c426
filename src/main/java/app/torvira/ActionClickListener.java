/*
 * Routes a click to one of four behaviours chosen by the actionId fixed at construction: stepping
 * a seek bar's index down in the editor screen, handing the merge list to a preview screen,
 * sharing a previewed video through a chooser, or dismissing a dialog. The untyped target is cast
 * only inside onClick, so a wrong pairing fails at click time, not at construction.
 */
package app.torvira;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import app.binding.GarsaTecBinding;
import app.dialog.RemoveListConvertDialog;
import app.export2.MergeAudioFragment;
import app.export2.SelectedAudioHolder;
import app.intent.PackageIntentFactory;
import audio.AudioState;

import com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.GarsaTecActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.customview.dormetix.DormeTixSeekBar;
import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewMergeAudioActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewVideoActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Click listener that runs one of several actions on {@code target},
 * selected by {@code actionId}; any other id dismisses the dialog in {@code target}.
 */
public class ActionClickListener implements View.OnClickListener {

    /**
     * Each id expects its own target type: 0 a GarsaTecActivity, 1 a MergeAudioFragment, 2 a
     * PreviewVideoActivity, and any other id a RemoveListConvertDialog. A mismatched pair throws
     * ClassCastException on click.
     */
    public static final int ACTION_DECREASE_END_HANDLE = 0;
    public static final int ACTION_MERGE_AUDIO = 1;
    public static final int ACTION_SHARE_VIDEO = 2;

    /**
     * Both fields are fixed at construction; one class serves every action, so the id alone
     * decides how target is cast.
     */
    public final int actionId;
    public final Object target;

    public ActionClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        if (actionId == ACTION_DECREASE_END_HANDLE) {
            GarsaTecActivity activity = (GarsaTecActivity) target;
            DormeTixSeekBar seekBar = ((GarsaTecBinding) activity.getBinding()).seekBar;
            // The index never goes below zero: at 0 the click leaves it unchanged and invalidate
            // is skipped, yet the time display below is still refreshed.
            if (seekBar.getIndex() > 0) {
                seekBar.setIndex(seekBar.getIndex() - 1);
                seekBar.invalidate();
            }
            activity.updateTimeDisplay();
        } else if (actionId == ACTION_MERGE_AUDIO) {
            MergeAudioFragment fragment = (MergeAudioFragment) target;
            ArrayList<AudioState> audios = fragment.adapter.audios;
            // Clearing first makes the shared static list a copy of the adapter's current list
            // rather than an extension of an earlier one; e.g. two old items plus three new ones
            // leave three.
            SelectedAudioHolder.selectedAudios.clear();
            SelectedAudioHolder.selectedAudios.addAll(audios);
            fragment.requireContext().startActivity(new Intent(fragment.requireContext(), PreviewMergeAudioActivity.class));
        } else if (actionId == ACTION_SHARE_VIDEO) {
            PreviewVideoActivity activity = (PreviewVideoActivity) target;
            // With no video loaded the click does nothing.
            if (activity.video != null) {
                File file = new File(activity.video.url);
                Intent intent = PackageIntentFactory.create("com.twitter.android", Intent.ACTION_SEND);
                // The authority is the app's package name plus ".fileprovider", so package a.b
                // gives a.b.fileprovider; the content URI lets the receiving app read the file
                // without a raw path.
                Uri apkURI =
                        FileProvider.getUriForFile(
                                activity,
                                activity.getPackageName()
                                        + ".fileprovider",
                                file
                        );
                intent.putExtra(Intent.EXTRA_STREAM, apkURI);
                intent.setType("video/*");
                try {
                    // A failure to start the chooser is printed and swallowed, leaving the screen
                    // unchanged.
                    activity.startActivity(Intent.createChooser(intent, "share_via"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            RemoveListConvertDialog dialog = (RemoveListConvertDialog) target;
            dialog.dismiss();
        }
    }
}
