/*
 * Handles one click in one of two ways, chosen by the type code. Type 0 shares
 * PreviewAudioActivity's audio with the YouTube package. Any other type collects the conversion
 * settings from VideoToAudioActivity's view model and extension adapter and builds one AudioFile
 * from them. That AudioFile is stored on every queued MediaItem whose video url matches, and then
 * the activity navigates back. Navigation happens whether or not any settings were written.
 */
package app.audioplayer;

import android.view.View;

import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewAudioActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.VideoToAudioActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import app.media.list.ExtensionAdapter;
import app.base.BaseActivity;
import app.export3.ExportQueueManager;
import model.Audio;
import app.media.AudioFile;
import app.media.ConvertOptions;
import app.media.MediaItem;
import app.media.TagAudio;
import model.Video;
import share.ShareIntents;

public final class ShareYoutubeOrSaveListener implements View.OnClickListener {
    // Selects which screen this listener was created for.
    public final int type;
    /**
     * A PreviewAudioActivity for type 0, otherwise a VideoToAudioActivity.
     */
    public final BaseActivity target;

    @Override
    public final void onClick(View view) {
        int type = this.type;
        BaseActivity target = this.target;
        switch (type) {
            case 0:
                {
                    PreviewAudioActivity activity = (PreviewAudioActivity) target;
                    Audio audioFile = activity.currentAudio;
                    if (audioFile != null) {
                        ShareIntents.share(activity, "com.google.android.youtube", new File(audioFile.url));
                    }
                    return;
                }
            default:
                {
                    VideoToAudioActivity activity = (VideoToAudioActivity) target;
                    // The clip counts as trimmed unless it spans the whole video.
                    float startTime = activity.getViewModel().startTime;
                    // Trimmed stays false only for a clip that starts at 0 and ends exactly at the
                    // video's duration. For a 120 duration, start 0 and end 120 gives false, while
                    // start 0 and end 90, or start 5, gives true. The int duration is widened to
                    // float, and the comparison is exact.
                    boolean trimmed = false;
                    if (startTime == 0.0F) {
                        float endTime = activity.getViewModel().endTime;
                        // Only reached when startTime is 0. A null selectedVideo here throws
                        // NullPointerException.
                        Video video = Objects.requireNonNull(activity.selectedVideo);
                        if (endTime != video.duration) {
                            trimmed = true;
                        }
                    } else {
                        trimmed = true;
                    }
                    MediaItem currentItem = activity.video;
                    // Settings are built only when activity.video and its video are both set.
                    // Otherwise the click just navigates back.
                    if (currentItem != null) {
                        Video video = currentItem.video;
                        if (video != null) {
                            String fileName = activity.getViewModel().outputName;
                            ExtensionAdapter adapterExtension = activity.adapterExtension;
                            ConvertOptions extension = adapterExtension.getSelectedExtension();
                            String path = video.url;
                            // A null tagAudio throws NullPointerException here.
                            TagAudio quality = Objects.requireNonNull(activity.getViewModel().tagAudio);
                            int bitrate = activity.getViewModel().bitRate;
                            int sampleRate = activity.getViewModel().sampleRate;
                            int channel = activity.getViewModel().channelMode;
                            float volume = activity.getViewModel().volume;
                            int fadeIn = activity.getViewModel().fadeIn;
                            int fadeOut = activity.getViewModel().fadeOut;
                            int duration = video.duration;
                            float start = activity.getViewModel().startTime;
                            float end = activity.getViewModel().endTime;
                            // Arguments are positional. Here fadeOut comes before fadeIn and
                            // channel before sampleRate, so any change to AudioFile's parameter
                            // list must be mirrored in this call.
                            AudioFile settings = new AudioFile(fileName, extension, path, quality, channel,
                                    sampleRate, bitrate, volume, fadeOut, fadeIn, duration, trimmed, start, end);
                            // Apply the new settings to every selected item for the same video.
                            ArrayList<MediaItem> items = ExportQueueManager.pendingVideos;
                            if (!items.isEmpty()) {
                                for (MediaItem item : items) {
                                    // Items are matched by their url string through
                                    // Objects.equals. Every matching item receives the same
                                    // AudioFile instance, and items for other videos keep their
                                    // own settings.
                                    if (Objects.equals(item.video.url, settings.inputPath)) {
                                        item.audioFile = settings;
                                    }
                                }
                            }
                        }
                    }
                    // Runs for every non-zero type, after the queue has been updated.
                    activity.navigateBack();
                    return;
                }
        }
    }

    public ShareYoutubeOrSaveListener(BaseActivity target, int type) {
        this.type = type;
        this.target = target;
    }
}
