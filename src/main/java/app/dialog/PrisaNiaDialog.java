/*
 * Collects an output file name and a bitrate for audio saved from a video, and hands both to the
 * hosting Context through ExportListener. initViews fills the name field from the
 * "arg_name_of_video" argument or a generated default, and installs the BitrateAdapter whose
 * clicks go through BitrateSelectListener. setupObservers then rechecks the name on every edit
 * through updateSaveState, which enables or disables export. The adapter must exist before
 * submitExport runs, because it reads adapter.selectedBitrate together with the field text and
 * then dismisses the dialog.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.premium.UnlockForFreeDialog;
import app.torvira.MultiActionClickListener;
import app.audio.AudioFileHelper;
import app.ext.ContextExKt;
import app.media2.Bitrate;
import settings.AppPrefs;
import app.media.list.BitrateAdapter;

import com.videotoaudio.videotomp3.R;
import com.torvozo.videotoaudio.audioeditor.ui.setting.VipActivity;

import java.io.File;

import qc.ExportDialogBinding;
import kotlin.text.StringsKt;
import kotlin.io.FilesKt;
import androidx.viewbinding.ViewBindings;

public final class PrisaNiaDialog extends HiltBaseDialog<ExportDialogBinding>
        implements UnlockForFreeDialog.UnlockForFreeListener {

    public AppPrefs sharePref;
    /**
     * Name currently checked by updateSaveState; each text change replaces it.
     */
    public String fileName = "";
    public BitrateAdapter adapter;
    /**
     * Stays null when the host Context does not implement ExportListener, and submitExport then
     * only dismisses.
     */
    public ExportListener listener;
    /**
     * Last clicked Bitrate, set by BitrateSelectListener; null until a row is clicked, a case
     * onSubscribe reports with a toast.
     */
    public Bitrate selectedBitrate;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that is not an ExportListener makes this cast throw; the exception is caught
            // and printed, leaving listener unset.
            listener = (ExportListener) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onUnlockConfirmed() {
    }

    @Override
    public final void onBuyVip() {
    }

    @Override
    public final void onUnlockWithAd() {
    }

    // Binds the dialog's views; fails with the name of the first required view that is missing.
    @Override
    public final ExportDialogBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.dialog_save_audio_from_video, null, false);
        // missingId moves ahead just before each lookup, so whichever lookup returns null leaves
        // its own ID here for the exception.
        int missingId = R.id.btnCancel;
        TextView btnCancel = (TextView) ViewBindings.findChildViewById(view, R.id.btnCancel);
        if (btnCancel != null) {
            missingId = R.id.btnExport;
            TextView btnExport = (TextView) ViewBindings.findChildViewById(view, R.id.btnExport);
            if (btnExport != null) {
                missingId = R.id.edtFileName;
                EditText edtFileName = (EditText) ViewBindings.findChildViewById(view, R.id.edtFileName);
                if (edtFileName != null) {
                    missingId = R.id.layoutView;
                    FrameLayout layoutView = (FrameLayout) ViewBindings.findChildViewById(view, R.id.layoutView);
                    if (layoutView != null) {
                        missingId = R.id.lineCenter;
                        // lineCenter, tvBitrate and tvFileName are only checked for presence; the
                        // binding does not keep them.
                        if (ViewBindings.findChildViewById(view, R.id.lineCenter) != null) {
                            missingId = R.id.rcvBitrate;
                            RecyclerView rcvBitrate = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcvBitrate);
                            if (rcvBitrate != null) {
                                missingId = R.id.tvBitrate;
                                if (ViewBindings.findChildViewById(view, R.id.tvBitrate) != null) {
                                    missingId = R.id.tvError;
                                    TextView tvError = (TextView) ViewBindings.findChildViewById(view, R.id.tvError);
                                    if (tvError != null) {
                                        missingId = R.id.tvFileName;
                                        if (ViewBindings.findChildViewById(view, R.id.tvFileName) != null) {
                                            return new ExportDialogBinding((ConstraintLayout) view, btnCancel,
                                                    btnExport, edtFileName, layoutView, rcvBitrate, tvError);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        // Only a missing arguments Bundle yields null here, because getString returns the default
        // for an absent key or a null value; an empty stored string is caught by the isEmpty
        // check.
        fileName = (getArguments() != null)
                ? getArguments().getString("arg_name_of_video", defaultFileName())
                : null;
        if (fileName == null) {
            fileName = defaultFileName();
        }
        if (fileName.isEmpty()) {
            fileName = defaultFileName();
        }
        // The base name is wrapped in the audio_from_video_name format, so the field shows the
        // formatted text, not the raw argument.
        fileName = getString(R.string.audio_from_video_name, fileName);
        getBinding().edtFileName.setText(fileName);
        // The button state follows fileName, which starts as the displayed name.
        updateSaveState();
        adapter = new BitrateAdapter();
        getBinding().rcvBitrate.setAdapter(adapter);
        // Set after setAdapter; a click before this point would not reach the dialog.
        adapter.onItemClick = new BitrateSelectListener(this);
    }

    @Override
    public final void setupObservers() {
        getBinding().edtFileName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher is added after initViews filled the field, so from here on fileName
                // and the field text stay equal.
                fileName = String.valueOf(s);
                updateSaveState();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        getBinding().btnCancel.setOnClickListener(v -> {
            dismiss();
        });

        // VIP bitrates go through the unlock gate before submitExport().
        getBinding().btnExport.setOnClickListener(new MultiActionClickListener(2, this));
    }

    public final void submitExport() {
        if (listener != null) {
            String fileName = getBinding().edtFileName.getText().toString();
            // Sends the int that BitrateSelectListener copied into the adapter, not the Bitrate
            // object.
            listener.onExport(adapter.selectedBitrate, fileName);
        }
        dismiss();
    }

    public final String defaultFileName() {
        // ".mp3" with its dot removed gives the extension "mp3". When the helper returns no file,
        // the current time in milliseconds becomes the name.
        File audioFile = AudioFileHelper.getOriginSaveFolder(24, requireContext(), StringsKt.replace(".mp3", ".", "", false));
        return (audioFile != null) ? FilesKt.getNameWithoutExtension(audioFile) : String.valueOf(System.currentTimeMillis());
    }

    // Export is allowed only for a non-blank name that is not taken yet.
    public final void updateSaveState() {
        // The typed name is checked as is against the output folder, so "song" is refused only
        // when a file named exactly "song" exists there. An empty or all-space name such as "   "
        // also disables export.
        boolean enable = !new File(AudioFileHelper.getOutputFolder(), fileName).exists() &&
                fileName.length() > 0 && !StringsKt.isBlank(fileName);
        getBinding().btnExport.setEnabled(enable);
        if (enable) {
            // INVISIBLE keeps the error line's space, so the layout does not shift as the name
            // becomes valid or invalid.
            getBinding().tvError.setVisibility(View.INVISIBLE);
        } else {
            getBinding().tvError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onUnlockWithPoints() {
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onSubscribe() {
        Log.d("jdoe", "onUnlockBitrate: " + selectedBitrate);
        if (selectedBitrate == null) {
            ContextExKt.showToast(requireContext(), R.string.error_common);
        } else {
            // The flag is cleared on the stored Bitrate. The bitrate exported is still the
            // adapter's int taken from the same item.
            selectedBitrate.highQuality = false;
            submitExport();
        }
    }

    @Override
    public final void onCancel() {
        try {
            // On success the dialog stays open behind VipActivity; it is dismissed only when
            // starting the activity throws.
            requireContext().startActivity(new Intent(requireContext(), VipActivity.class));
        } catch (Exception e) {
            e.printStackTrace();
            dismiss();
        }
    }

    /**
     * The host Context implements this; it receives the selected bitrate value and the name
     * exactly as typed.
     */
    public interface ExportListener {
        void onExport(int bitrate, String fileName);
    }
}
