/*
 * Handles the adapter's popup callback, which receives a video and the view it was triggered from.
 * If the video's file exists, it launches the player in DEFAULT playback mode, passing the view
 * and the fragment, which implements ResultListener. Otherwise it shows a "file not exists" toast.
 */
package myaudio;

import android.content.Context;
import android.view.View;

import app.audio.AudioFileHelper;

import com.videotoaudio.videotomp3.R;

import app.ext.ContextExKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import menu.PlaybackMode;
import menu.VideoPlayerLauncher;
import model.Video;

public final class VideoPlayHandler extends Lambda implements Function2 {
    public final MyVideoFragment fragment;
    
    public VideoPlayHandler(MyVideoFragment fragment) {
        super(2);
        this.fragment = fragment;
    }
    
    @Override
    public final Object invoke(Object obj1, Object obj2) {
        Video video = (Video)obj1;
        View view = (View)obj2;
        Intrinsics.checkNotNullParameter(video, "video");
        // Both arguments must be non-null; either being null throws before the file check.
        Intrinsics.checkNotNullParameter(view, "view");
        
        String baseDir = AudioFileHelper.baseDir;
        if(AudioFileHelper.exists(video.url)) {
            Context ctx = fragment.requireContext();
            PlaybackMode mode = PlaybackMode.DEFAULT;
            // The fragment is passed as the ResultListener, whose onResult handles codes 11 and 12
            // with a Video.
            VideoPlayerLauncher.launch(ctx, view, mode, video, fragment);
        } else {
            ContextExKt.showToast(fragment.requireContext(), R.string.file_not_exists);
        }
        return Unit.INSTANCE;
    }
}
