/*
 * Routes a click, by the actionId fixed at construction, to an editor end-handle step, to
 * confirming and closing an export-cancel dialog, or to starting an export from the bitrate
 * dialog, which first checks whether the chosen bitrate needs VIP.
 */
package app.torvira;

import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import app.dialog.PrisaNiaDialog;
import app.media2.Bitrate;
import app.premium.UnlockForFreeDialog;
import app.dialog.CancelExportDialog;
import kotlin.Pair;
import kotlin.jvm.internal.Reflection;

import com.videotoaudio.videotomp3.R;
import com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.GarsaTecActivity;

public class MultiActionClickListener implements View.OnClickListener {

    /**
     * Id 0 expects a GarsaTecActivity, 1 a CancelExportDialog, and any other id an PrisaNiaDialog. A
     * mismatch throws ClassCastException on click.
     */
    public static final int ACTION_INCREASE_END_HANDLE = 0;
    public static final int ACTION_SHOW_START_DIALOG = 1;

    public final int actionId;
    public final Object target;

    public MultiActionClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        if (actionId == ACTION_INCREASE_END_HANDLE) {
            GarsaTecActivity activity = (GarsaTecActivity) target;
            activity.decreaseEndHandle();
            // The time display is refreshed after the handle call so the shown times match the
            // handles.
            activity.updateTimeDisplay();
        } else if (actionId == ACTION_SHOW_START_DIALOG) {
            CancelExportDialog dialog = (CancelExportDialog) target;
            // The listener is optional; the dialog closes whether or not one is set.
            if (dialog.listener != null) dialog.listener.onConfirm();
            dialog.dismiss();
        } else {
            PrisaNiaDialog dialog = (PrisaNiaDialog) target;
            // B128kbs is the fallback when no item matches the adapter's selected value; if
            // several match, the last one wins.
            Bitrate currentBr = Bitrate.B128kbs;
            for (Bitrate b : (java.util.List<Bitrate>) dialog.adapter.items) {
                if (b.getBitrate() == dialog.adapter.selectedBitrate) {
                    currentBr = b;
                }
            }
            // High-quality bitrates need VIP; otherwise offer the unlock dialog.
            if (currentBr.highQuality && !dialog.sharePref.isVip()) {
                // On this path the choice is stored on the dialog and submitExport is not called.
                dialog.selectedBitrate = currentBr;
                UnlockForFreeDialog dg = new UnlockForFreeDialog();
                dg.setArguments(BundleKt.bundleOf(
                                new Pair<>("arg_mode_unlock", 3),
                                new Pair<>("arg_str_des", R.string.tv_unlock_vip3)
                        )
                );
                // The child fragment manager attaches the unlock dialog to this dialog rather than
                // to the activity.
                FragmentManager manager = dialog.getChildFragmentManager();
                dg.show(manager, Reflection.getOrCreateKotlinClass(UnlockForFreeDialog.class).getSimpleName());
            } else dialog.submitExport();
        }
    }
}
