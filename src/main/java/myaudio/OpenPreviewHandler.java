/*
 * Handles a click on a video item. If the file at video.url exists, it starts PreviewVideoActivity
 * with the video under the "arg_video" extra; otherwise it shows a "file not exists" toast. It
 * returns Unit because it is used as a Kotlin one-argument function.
 */
package myaudio;

import android.content.Context;
import android.content.Intent;

import app.audio.AudioFileHelper;

import com.videotoaudio.videotomp3.R;
import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewVideoActivity;

import app.ext.ContextExKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import model.Video;

public final class OpenPreviewHandler extends Lambda implements Function1 {
    public OpenPreviewHandler(MyVideoFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
    public final MyVideoFragment fragment;
    
    @Override
    public final Object invoke(Object obj) {
        Video video = (Video)obj;
        // A null argument throws NullPointerException here, before any file check.
        Intrinsics.checkNotNullParameter(video, "video");
        
        String baseDir = AudioFileHelper.baseDir;
        // Only the file's existence is checked, so a stale list entry gets a toast instead of
        // opening a broken preview.
        if(AudioFileHelper.exists(video.url)) {
            Context ctx = fragment.requireContext();
            int index = PreviewVideoActivity.DEFAULT_INDEX;
            Context ctx2 = fragment.requireContext();
            Intent previewIntent = new Intent(ctx2, PreviewVideoActivity.class);
            String key = "arg_video";
            // The extra is stored under "arg_video", which is the key the preview screen must
            // read.
            previewIntent.putExtra(key, video);
            ctx.startActivity(previewIntent);
        } else {
            ContextExKt.showToast(fragment.requireContext(), R.string.file_not_exists);
        }
        
        return Unit.INSTANCE;
    }
}
