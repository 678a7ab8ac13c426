/*
 * Click handler that shares a media file from one of two activities, chosen by actionId. Id 0
 * passes the export activity's exportedVideo file to n7_2.d. Any other id wraps the preview
 * activity's current audio file in a content URI and starts a chooser around a SEND intent from
 * PackageIntentFactory.create.
 */
package app.cutvideo;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import app.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.ads.n7_2;
import com.torvozo.videotoaudio.audioeditor.ui.home.cutvideo.fragment.ExportCutVideoActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewMergeAudioActivity;

import java.io.File;

import model.Audio;
import model.Video;

import u4.PackageIntentFactory;

public final class FileShareListener implements View.OnClickListener {

    public final int actionId;

    public final BaseActivity activity;

    public FileShareListener(BaseActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int actionId = this.actionId;
        BaseActivity target = this.activity;
        // default is written first, but Java still routes id 0 to case 0; every other id takes the
        // default branch.
        switch (actionId) {
            default: {
                PreviewMergeAudioActivity activity = (PreviewMergeAudioActivity) target;
                int i = PreviewMergeAudioActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Audio audio = activity.getViewModel().audio.getValue();
                // The LiveData holds null until an audio is set, and then the click does nothing.
                if (audio != null) {
                    File file = new File(audio.url);
                    Intent sendIntent = PackageIntentFactory.create("com.google.android.youtube", "android.intent.action.SEND");
                    String packageName = activity.getPackageName();
                    // The authority is the app's package name plus ".fileprovider". getUriForFile
                    // throws IllegalArgumentException for a file outside that provider's
                    // configured paths, and it runs before the try.
                    sendIntent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(activity, packageName + ".fileprovider", file));
                    sendIntent.setType("video/*");
                    try {
                        Intent chooser = Intent.createChooser(sendIntent, "share_via");
                        activity.startActivity(chooser);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            break;
            case 0: {
                ExportCutVideoActivity activity2 = (ExportCutVideoActivity) target;
                int placeholderId = ExportCutVideoActivity.PLACEHOLDER_ID;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                Video video = activity2.exportedVideo;
                if (video != null) {
                    n7_2.d(activity2, new File(video.url));
                }
            }
        }
    }
}
