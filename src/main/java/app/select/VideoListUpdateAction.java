/*
 * Called with a video from the picker; keeps the convert controls, the VIP prompt and
 * ExportQueueManager's pending queue in step. A video without an audio track is deselected with a
 * toast. A non-VIP count over 15 pulses the VIP button and deselects the video. Otherwise the
 * controls are refreshed. A selected video is then queued with a reused or newly built AudioFile,
 * and a deselected one is removed from the queue.
 */
package app.select;

import android.animation.ValueAnimator;
import android.view.View;

import com.videotoaudio.videotomp3.R;
import com.torvozo.videotoaudio.audioeditor.ui.home.select.SelectVideoActivity;

import java.io.File;
import java.util.Iterator;

import databinding.ActivitySelectVideoBinding;
import app.export3.ExportQueueManager;
import app.ext.ContextExKt;
import app.media.AudioFile;
import app.media.MediaItem;
import app.media.TagAudio;
import app.media.list.VideoListAdapter;
import app.media2.MediaStoreHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import model.Video;
import settings.AppPrefs;
import kotlin.io.FilesKt;

public final class VideoListUpdateAction extends Lambda<Unit> implements Function1<Video, Unit> {
    public final SelectVideoActivity activity;

    public VideoListUpdateAction(SelectVideoActivity selectVideoActivity) {
        super(1);
        this.activity = selectVideoActivity;
    }

    @Override
    public final Unit invoke(Video video) {
        Intrinsics.checkNotNullParameter(video, "it");
        String str = video.url;
        if (ExportQueueManager.hasAudioTrack(str)) {
            VideoListAdapter adapter = this.activity.adapter;
            // Lateinit guard: throws UninitializedPropertyAccessException if adapter was never
            // set, so the throw null is never reached.
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            // Counted before any deselect below, so the cap test uses the selection as the adapter
            // holds it now.
            int size = adapter.getSelectedVideos().size();
            AppPrefs appPrefs = this.activity.sharePref;
            if (appPrefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharePref");
                throw null;
            }
            // Without VIP, at most 15 videos can be selected.
            if (!appPrefs.isVip() && size > 15) {
                // For example, 16 selected for a non-VIP user trips size > 15, while 15 passes to
                // the else branch.
                View btnVip = ((ActivitySelectVideoBinding) this.activity.getBinding()).btnVip;
                Intrinsics.checkNotNullExpressionValue(btnVip, "binding.btnVip");
                btnVip.setVisibility(View.VISIBLE);
                // Scales from 1.0 to 1.1 over 1000 ms. Repeat count 1 with mode 2 (reverse) plays
                // it back down once, so one pulse takes about two seconds.
                ValueAnimator ofFloat = ValueAnimator.ofFloat(1.0f, 1.1f);
                ofFloat.setDuration(1000L);
                ofFloat.addUpdateListener(new ScaleUpdateListener(this.activity));
                ofFloat.setRepeatCount(1);
                ofFloat.setRepeatMode(2);
                ofFloat.start();
                VideoListAdapter adapter2 = this.activity.adapter;
                if (adapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // Dropped from the selection so the count stays within the cap; the video is not
                // queued.
                adapter2.deselectVideo(video);
            } else {
                ((ActivitySelectVideoBinding) this.activity.getBinding()).btnConvert.setText(this.activity.getString(R.string.count_file_convert_audio, String.valueOf(size)));
                ((ActivitySelectVideoBinding) this.activity.getBinding()).layoutConvert.setEnabled(size > 0);
                ((ActivitySelectVideoBinding) this.activity.getBinding()).btnConvert.setEnabled(size > 0);
                ((ActivitySelectVideoBinding) this.activity.getBinding()).imgConvert.setEnabled(size > 0);
                // Hidden whenever the count is within the cap. The convert controls above are
                // enabled only for a count above 0.
                View btnVip = ((ActivitySelectVideoBinding) this.activity.getBinding()).btnVip;
                Intrinsics.checkNotNullExpressionValue(btnVip, "binding.btnVip");
                btnVip.setVisibility(View.GONE);
                if (video.isSelected) {
                    // Linear search for the first completed audio whose inputPath equals this
                    // video's url, so its settings are reused. audioFile ends as null when none
                    // matches.
                    Iterator<AudioFile> it = ExportQueueManager.completedAudios.iterator();
                    AudioFile audioFile;
                    while (true) {
                        if (!it.hasNext()) {
                            audioFile = null;
                            break;
                        }
                        audioFile = it.next();
                        if (Intrinsics.areEqual(audioFile.inputPath, str)) {
                            break;
                        }
                    }
                    if (audioFile == null) {
                        try {
                            String name;
                            try {
                                name = this.activity.getString(R.string.audio_from_video_name, FilesKt.getNameWithoutExtension(new File(str)));
                            } catch (Exception e) {
                                // Used if formatting the named string throws.
                                name = FilesKt.getNameWithoutExtension(new File(str));
                            }
                            Intrinsics.checkNotNullExpressionValue(name, "try {\n                  \u2026ion\n                    }");
                            // The video's url is the input and its duration is passed twice. Any
                            // exception here leaves audioFile null, and the video is not queued.
                            audioFile = new AudioFile(name, MediaStoreHelper.defaultFormat, video.url, new TagAudio("", "Example Studio", "", ""), 2, 48000, 128000, 1.0f, 0, 0, video.duration, false, 0.0f, video.duration);
                        } catch (Exception e2) {
                            audioFile = null;
                        }
                    }
                    if (audioFile != null) {
                        // Any existing entry for the video is removed first, then a fresh
                        // MediaItem pairing it with the audio file is added.
                        ExportQueueManager.removeVideo(video);
                        ExportQueueManager.pendingVideos.add(new MediaItem(video, audioFile, null, false));
                    }
                } else {
                    ExportQueueManager.removeVideo(video);
                }
            }
        } else {
            // No audio track: the video is deselected and a toast is shown, and the queue is left
            // untouched.
            VideoListAdapter adapter3 = this.activity.adapter;
            if (adapter3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            adapter3.deselectVideo(video);
            ContextExKt.showContextToast(this.activity, R.string.no_sound_video);
        }
        return Unit.INSTANCE;
    }
}
