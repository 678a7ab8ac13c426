/*
 * Process-wide static queue for batch export: pendingVideos holds items waiting to convert, and
 * completedAudios receives the audio file of each item that removeVideo takes out. Callers read
 * the first pending item's options, check whether pending items target different extensions, move
 * an item from pending to completed by video URL, and probe a path for an audio track. Both lists
 * are plain ArrayLists with no locking.
 */
package app.export3;

import android.media.MediaMetadataRetriever;

import app.convert.ConvertDefaults;
import app.media.AudioFile;
import app.media.ConvertOptions;
import app.media.MediaItem;
import model.Extensions;
import model.Video;

import java.util.ArrayList;

public final class ExportQueueManager {

    public static boolean isProcessing = false;

    public static final ArrayList<MediaItem> pendingVideos = new ArrayList<>();

    public static final ArrayList<AudioFile> completedAudios = new ArrayList<>();

    public static ConvertOptions getCurrentAudioInfo() {
        // With an empty queue, the shared default options are returned.
        ConvertOptions audioInfo = ConvertDefaults.defaultOptions;
        if (!pendingVideos.isEmpty()) {
            audioInfo = pendingVideos.get(0).audioFile.options;
        }

        return audioInfo;
    }

    public static boolean hasMixedSources() {
        if (pendingVideos.isEmpty() || pendingVideos.size() <= 1) {
            return false;
        }

        // Every item's extension suffix is compared with the first; for example, mp3, mp3, m4a
        // gives true. Fewer than two items always gives false.
        String firstExt = Extensions.getExtensionSuffix(pendingVideos.get(0).audioFile.options
                .extension);
        boolean mixed = false;
        for (MediaItem item : pendingVideos) {
            String ext = Extensions.getExtensionSuffix(item.audioFile.options
                    .extension);
            if (!bg.k_2.a(ext, firstExt)) {
                mixed = true;
            }
        }
        return mixed;
    }

    public static void removeVideo(Video video) {
        bg.k_2.e(video, "video");
        MediaItem videoItem = null;
        for (MediaItem item : pendingVideos) {
            if (bg.k_2.a(item.video.url, video.url)) {
                videoItem = item;
                break;
            }
        }

        if (videoItem != null) {
            pendingVideos.remove(videoItem);
            AudioFile wrapAudioFile = videoItem.audioFile;
            bg.k_2.e(wrapAudioFile, "wrapAudioFile");

            // An earlier entry with the same inputPath is dropped before adding, so removing the
            // same video again does not add a second copy. The break exits right after the
            // removal, before the iterator would see the changed list.
            for (AudioFile value : completedAudios) {
                if (bg.k_2.a(value.inputPath, wrapAudioFile.inputPath)) {
                    completedAudios.remove(value);
                    break;
                }
            }
            completedAudios.add(wrapAudioFile);

        }
    }

    public static boolean hasAudioTrack(String path) {
        bg.k_2.e(path, "path");

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String hasAudio = retriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO);
            // Only the literal value yes counts. A missing key, a setDataSource failure or any
            // other exception yields false, and the finally block releases the retriever in every
            // case.
            if (hasAudio != null && bg.k_2.a(hasAudio, "yes")) {
                return true;
            }
        } catch (Exception e) {
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
            }
        }
        return false;
    }
}
