/*
 * Handles a remove request for a list item. Depending on the user preference, it either asks for
 * confirmation with a dialog or removes the video straight away through onRemoveConfirmed.
 */
package app.export3;

import androidx.fragment.app.FragmentManager;

import app.dialog.RemoveListConvertDialog;
import app.media.MediaItem;
import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.MultiVideoToAudioActivity;
import model.Video;
import settings.AppPrefs;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ShareOrPreviewVideoHandler extends Lambda implements ag.l_2 {

    public final MultiVideoToAudioActivity activity;

    public ShareOrPreviewVideoHandler(MultiVideoToAudioActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object a(Object arg) {
        MediaItem it = (MediaItem) arg;
        bg.k_2.e(it, "it");
        AppPrefs sharePref = activity.sharePref;
        // A null sharePref passes the name to bg.k_2.h, and throw null then raises
        // NullPointerException before any dialog is shown.
        if (sharePref == null) {
            bg.k_2.h("sharePref");
            throw null;
        }
        boolean askBeforeRemove = sharePref.isAskWhenRemoveConvertFile();
        Video video = it.video;
        if (askBeforeRemove) {
            bg.k_2.e(video, "video");
            RemoveListConvertDialog d = new RemoveListConvertDialog();
            // The video goes into the dialog's fragment arguments under arg_video, so it is kept
            // across dialog recreation. The tag is the dialog's simple class name.
            d.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("arg_video", video)));
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            bg.k_2.d(fragmentManager, "supportFragmentManager");
            d.show(fragmentManager, RemoveListConvertDialog.class.getSimpleName());
        } else {
            activity.onRemoveConfirmed(video);
        }
        return Unit.INSTANCE;
    }
}
