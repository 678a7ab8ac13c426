package ui;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewVideoToAudioActivity;

import java.io.File;

import share.ShareIntents;

public final class ShareVideoToYoutubeClickListener implements View.OnClickListener {
    public final PreviewVideoToAudioActivity activity;

    @Override
    public final void onClick(View view) {
        PreviewVideoToAudioActivity activity = this.activity;
        File file = activity.getViewModel().getOutputFile();
        // Without an output file from the view model, nothing is shared.
        if (file != null) {
            Intent intent = ShareIntents.create("com.google.android.youtube", "android.intent.action.SEND");
            // The authority, the package name plus .fileprovider, must match the app's declared
            // FileProvider so the file can be turned into a content URI.
            intent.putExtra("android.intent.extra.STREAM",
                    FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file));
            intent.setType("video/*");
            try {
                // Exceptions from starting the chooser are printed and swallowed, so the click
                // fails silently.
                activity.startActivity(Intent.createChooser(intent, "share_via"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public ShareVideoToYoutubeClickListener(PreviewVideoToAudioActivity activity) {
        this.activity = activity;
    }
}
