/*
 * Handles one click in one of three ways, picked by the type code fixed at construction. Each
 * branch casts the stored target to the class that branch needs, so a target that does not match
 * its type fails with a ClassCastException at click time. In the picker branch the arrow icon is
 * flipped first. A starting format is then chosen, stored on the activity, and handed to a new
 * ExtensionDialog.
 */
package app.audioplayer;

import com.torvozo.videotoaudio.audioeditor.ui.home.preview.OpenMainScreenAction;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import com.videotoaudio.videotomp3.R;
import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewAudioActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.MultiVideoToAudioActivity;

import app.media2.MediaStoreHelper;
import app.export3.ExportQueueManager;
import databinding.ActivityMultiVideoToAudioBinding;
import app.dialog.ExtensionDialog;
import kotlin.Pair;
import app.media.ConvertOptions;
import androidx.fragment.app.DialogFragment;

/**
 * Shared click handler: type 0 runs a pending action in PreviewAudioActivity, type 1 opens the
 * extension picker in MultiVideoToAudioActivity, and any other value dismisses a notice dialog.
 */
public final class ExtensionPickerClickListener implements View.OnClickListener {
    // Selects which screen this listener was created for.
    public final int type;
    /**
     * Receiver of the click: a PreviewAudioActivity for type 0, a MultiVideoToAudioActivity for
     * type 1, and a DialogFragment for any other value.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                {
                    PreviewAudioActivity activity = (PreviewAudioActivity) target;
                    activity.runAction(new OpenMainScreenAction(activity));
                    return;
                }
            case 1:
                {
                    MultiVideoToAudioActivity activity = (MultiVideoToAudioActivity) target;
                    ((ActivityMultiVideoToAudioBinding) activity.getBinding()).ivArrow.setImageResource(R.drawable.ic_up);
                    ConvertOptions extension;
                    // When ExportQueueManager.hasMixedSources() is true, the dialog starts from
                    // MediaStoreHelper.defaultFormat. Otherwise it starts from the queue's current
                    // audio info.
                    if (ExportQueueManager.hasMixedSources()) {
                        extension = MediaStoreHelper.defaultFormat;
                    } else {
                        extension = ExportQueueManager.getCurrentAudioInfo();
                    }
                    // Set before the dialog is shown, so the activity and the dialog's
                    // arg_extension argument start from the same ConvertOptions.
                    activity.selectedExtension = extension;
                    ExtensionDialog extensionDialog = new ExtensionDialog();
                    extensionDialog.setArguments(BundleKt.bundleOf(new Pair<>("arg_extension", extension)));
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    // The simple class name serves as the fragment tag.
                    extensionDialog.show(supportFragmentManager, ExtensionDialog.class.getSimpleName());
                    return;
                }
            default:
                {
                    // Every type other than 0 and 1 reaches this branch.
                    DialogFragment noticeDialog = (DialogFragment) target;
                    noticeDialog.dismiss();
                    return;
                }
        }
    }

    public ExtensionPickerClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
