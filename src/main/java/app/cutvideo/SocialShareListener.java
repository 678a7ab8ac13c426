package app.cutvideo;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import app.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import com.torvozo.videotoaudio.audioeditor.ui.home.cutvideo.fragment.ExportCutVideoActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewMergeAudioActivity;

import java.io.File;

import model.Audio;
import model.Video;

import u4.PackageIntentFactory;

public final class SocialShareListener implements View.OnClickListener {

    public final int actionId;

    public final BaseActivity activity;

    /**
     * Takes (activity, actionId) in that order, the reverse of the id-first click listeners.
     */
    public SocialShareListener(BaseActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int actionId = this.actionId;
        BaseActivity target = this.activity;
        // Only 0 is a named case; 1 and every other value run the default branch, whatever its
        // position in the switch.
        switch (actionId) {
            default: {
                PreviewMergeAudioActivity activity = (PreviewMergeAudioActivity) target;
                int i = PreviewMergeAudioActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Audio audio = activity.getViewModel().audio.getValue();
                // Nothing happens while the view model holds no audio.
                if (audio != null) {
                    File file = new File(audio.url);
                    Intent sendIntent = PackageIntentFactory.create("com.facebook.katana", "android.intent.action.SEND");
                    String packageName = activity.getPackageName();
                    // The authority is the app's package name plus ".fileprovider". getUriForFile
                    // throws IllegalArgumentException if the file lies outside that provider's
                    // configured paths.
                    sendIntent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(activity, packageName + ".fileprovider", file));
                    sendIntent.setType("video/*");
                    // Only creating and starting the chooser is guarded; a failure there, such as
                    // ActivityNotFoundException, is printed and the click ends quietly.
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
                // A null exportedVideo leaves the click with no effect.
                if (video != null) {
                    File videoFile = new File(video.url);
                    Intent sharingIntent = PackageIntentFactory.create("com.instagram.android", "android.intent.action.SEND");
                    String packageName2 = activity2.getPackageName();
                    sharingIntent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(activity2, packageName2 + ".fileprovider", videoFile));
                    sharingIntent.setType("video/*");
                    try {
                        Intent chooser2 = Intent.createChooser(sharingIntent, "share_via");
                        activity2.startActivity(chooser2);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        }
    }
}
