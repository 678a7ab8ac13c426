/*
 * Handles a tap on a video item. The file must exist and have an audio track, or a matching toast
 * is shown. Then mode 1 opens VideoToAudioActivity with the video and arg_mode 1, and mode 2 opens
 * CutVideoActivity with the video. Any other mode does nothing.
 */
package app.select;

import android.content.Intent;

import com.videotoaudio.videotomp3.R;
import com.torvozo.videotoaudio.audioeditor.ui.home.cutvideo.CutVideoActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.select.SelectVideoActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.VideoToAudioActivity;

import app.audio.AudioFileHelper;
import app.export3.ExportQueueManager;
import app.ext.ContextExKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import model.Video;

public final class SelectVideoItemAction extends Lambda<Unit> implements Function1<Video, Unit> {
    public final SelectVideoActivity activity;

    public SelectVideoItemAction(SelectVideoActivity selectVideoActivity) {
        super(1);
        this.activity = selectVideoActivity;
    }

    @Override
    public final Unit invoke(Video video) {
        Intrinsics.checkNotNullParameter(video, "it");
        String url = video.url;
        SelectVideoActivity selectVideoActivity = this.activity;
        // Holds the toast's string resource id; only the two failure branches assign it.
        int i;
        if (AudioFileHelper.isFileExists(url)) {
            // Checked only after the file is known to exist, so a missing file gets
            // file_not_exists rather than no_sound_video.
            if (ExportQueueManager.hasAudioTrack(url)) {
                int mode = selectVideoActivity.mode;
                if (mode != 1) {
                    if (mode == 2) {
                        Intent intent2 = new Intent(selectVideoActivity, CutVideoActivity.class);
                        // The Video goes in under arg_video, so it must be Parcelable or
                        // Serializable for putExtra to accept it.
                        intent2.putExtra("arg_video", video);
                        selectVideoActivity.startActivity(intent2);
                    }
                } else {
                    Intent intent = new Intent(selectVideoActivity, VideoToAudioActivity.class);
                    intent.putExtra("arg_video", video);
                    intent.putExtra("arg_mode", 1);
                    selectVideoActivity.startActivity(intent);
                }
            } else {
                i = R.string.no_sound_video;
                ContextExKt.showContextToast(selectVideoActivity, i);
            }
        } else {
            i = R.string.file_not_exists;
            ContextExKt.showContextToast(selectVideoActivity, i);
        }
        return Unit.INSTANCE;
    }
}
