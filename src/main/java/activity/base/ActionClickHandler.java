/*
 * Gives one click listener three behaviours, chosen by the action code passed to the constructor.
 * Code 0 opens the VIP screen from MainActivity. Code 1 shares the exported video from
 * ExportCutVideoActivity through a system chooser. Any other code toggles playback in
 * PreviewMergeAudioActivity. Each branch casts the stored activity unchecked, so the activity must
 * match its action code or the click throws ClassCastException.
 */
package activity.base;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import androidx.core.content.FileProvider;

import app.base.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import com.torvozo.videotoaudio.audioeditor.ui.home.MainActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.cutvideo.fragment.ExportCutVideoActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewMergeAudioActivity;
import com.torvozo.videotoaudio.audioeditor.ui.setting.VipActivity;
import databinding.ActivityPreviewCutAudioBinding;
import intents.PackageIntentFactory;
import model.Video;

import java.io.File;

public final class ActionClickHandler implements View.OnClickListener {
    public final BaseActivity activity;
    /**
     * Selects the branch in onClick; every value other than 0 and 1 falls through to the playback
     * toggle.
     */
    public final int action;

    public ActionClickHandler(BaseActivity baseActivity, int action) {
        this.action = action;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // This cast only holds when the handler was built with action 0 for a
                // MainActivity.
                Context context = (MainActivity) this.activity;
                int mode = MainActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(context, "this$0");
                context.startActivity(new Intent(context, VipActivity.class));
                return;
            }
            case 1: {
                ExportCutVideoActivity exportActivity = (ExportCutVideoActivity) this.activity;
                int id = ExportCutVideoActivity.PLACEHOLDER_ID;
                Intrinsics.checkNotNullParameter(exportActivity, "this$0");
                Video video = exportActivity.exportedVideo;
                // If no video has been exported yet, the click is ignored.
                if (video != null) {
                    File file = new File(video.url);
                    // The intent is a SEND aimed at the named package. The video file is exposed
                    // as a content URI whose FileProvider authority is the app's package name plus
                    // ".fileprovider", so package "a.b" gives "a.b.fileprovider".
                    Intent intent = PackageIntentFactory.create("com.facebook.katana", "android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.STREAM",
                            FileProvider.getUriForFile(exportActivity, exportActivity.getPackageName() + ".fileprovider", file));
                    intent.setType("video/*");
                    // Starting the chooser can throw, for example when nothing can handle it. The
                    // exception is printed and the click simply ends.
                    try {
                        exportActivity.startActivity(Intent.createChooser(intent, "share_via"));
                    }
                    catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                return;
            }
            default: {
                PreviewMergeAudioActivity previewActivity = (PreviewMergeAudioActivity) this.activity;
                int index = PreviewMergeAudioActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(previewActivity, "this$0");
                MediaPlayer player = previewActivity.player;
                // A null player means no audio is loaded, so the button state is left unchanged.
                if (player != null) {
                    if (player.isPlaying()) {
                        player.pause();
                    } else {
                        player.start();
                    }
                    ((ActivityPreviewCutAudioBinding) previewActivity.getBinding()).playPauseButton.setActivated(!player.isPlaying());
                }
                return;
            }
        }
    }
}
