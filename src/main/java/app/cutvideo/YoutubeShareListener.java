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

public final class YoutubeShareListener implements View.OnClickListener {

    public final int actionId;

    public final BaseActivity activity;

    /**
     * Expects (activity, actionId), the reverse order of the id-first click listeners.
     */
    public YoutubeShareListener(BaseActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int actionId = this.actionId;
        BaseActivity target = this.activity;
        // Only 0 is matched explicitly; 1 and any other id take the default branch, despite its
        // position at the top.
        switch (actionId) {
            default: {
                PreviewMergeAudioActivity activity = (PreviewMergeAudioActivity) target;
                int i = PreviewMergeAudioActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Audio audio = activity.getViewModel().audio.getValue();
                // If the view model has no audio value yet, the click does nothing.
                if (audio != null) {
                    File file = new File(audio.url);
                    Intent sendIntent = PackageIntentFactory.create("com.twitter.android", "android.intent.action.SEND");
                    String packageName = activity.getPackageName();
                    // The authority is built from the app's package name plus ".fileprovider".
                    // getUriForFile throws IllegalArgumentException for files outside that
                    // provider's paths.
                    sendIntent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(activity, packageName + ".fileprovider", file));
                    sendIntent.setType("video/*");
                    // Exceptions from creating or starting the chooser are printed and swallowed,
                    // so the click just ends.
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
                // Without an exportedVideo, nothing is shared.
                if (video != null) {
                    File videoFile = new File(video.url);
                    Intent sharingIntent = PackageIntentFactory.create("com.google.android.youtube", "android.intent.action.SEND");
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
