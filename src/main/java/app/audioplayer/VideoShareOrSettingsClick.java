/*
 * One listener class serves two targets, chosen by type. Type 0 shares a PreviewVideoActivity's
 * video file; any other value applies a RemoveListConvertDialog's choice. Sharing wraps the file
 * in a FileProvider URI and opens a chooser over a SEND intent built for the YouTube package. The
 * dialog path saves the ask preference and passes the video item to the dialog's listener. The
 * type must match the target's class, or the cast fails.
 */
package app.audioplayer;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import app.dialog.RemoveListConvertDialog;

import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewVideoActivity;

import java.io.File;

import qc.RemoveListBinding;
import model.Video;
import settings.AppPrefs;

public final class VideoShareOrSettingsClick implements View.OnClickListener {
    public final int type;
    public final Object target;

    public VideoShareOrSettingsClick(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0: {
                PreviewVideoActivity activity = (PreviewVideoActivity) target;
                int i = PreviewVideoActivity.DEFAULT_INDEX;
                Video video = activity.video;
                if (video != null) {
                    File file = new File(video.url);
                    Intent packageIntent = u4.PackageIntentFactory.create("com.google.android.youtube", "android.intent.action.SEND");
                    // The authority is the package name plus ".fileprovider", so it must match the
                    // provider declared for this app. The file must lie under a path that provider
                    // exposes.
                    packageIntent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file));
                    packageIntent.setType("video/*");
                    try {
                        // A failure to start the chooser is printed, and the click ends without
                        // further action.
                        activity.startActivity(Intent.createChooser(packageIntent, "share_via"));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            }
            default: {
                RemoveListConvertDialog dialog = (RemoveListConvertDialog) target;
                int i = RemoveListConvertDialog.DEFAULT_CODE;
                AppPrefs sharePref = dialog.sharePref;
                if (sharePref != null) {
                    // The preference stores the inverse of the checkbox: a ticked box saves false
                    // for askWhenRemoveConvertFile.
                    sharePref.setAskWhenRemoveConvertFile(!((RemoveListBinding) dialog.getBinding()).checkBox.isChecked());
                    Video videoItem = dialog.videoItem;
                    if (videoItem != null) {
                        RemoveListConvertDialog.Listener listener = dialog.listener;
                        if (listener != null) {
                            listener.onRemoveConfirmed(videoItem);
                        }
                    }
                    // Dismissal happens even when the video item or the listener is missing.
                    dialog.dismiss();
                    return;
                }
                bg.k_2.h("sharePref");
                throw null;
            }
        }
    }
}
