package menu;

import android.view.View;

import com.google.android.gms.internal.ads.n7_2;
import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewVideoActivity;

import java.io.File;

import model.Video;

/**
 * PreviewVideoActivity's "more" button: offers the video to any app that takes it. kind 2 is the
 * only one in the tree.
 */
public final class MoreClickListener implements View.OnClickListener {
    public final PreviewVideoActivity activity;
    public final int kind;

    public MoreClickListener(PreviewVideoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Video video = activity.video;
        // Without a video the click does nothing.
        if (video != null) {
            n7_2.d(activity, new File(video.url));
        }
    }
}
