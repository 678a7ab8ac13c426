/*
 * A coroutine body that loads a video into the trimmer. It sets the end time and the video,
 * rebuilds the thumbnail list from frames sampled at evenly spaced times, then applies the start
 * and end fractions. invoke builds a fresh instance through create and runs invokeSuspend
 * directly. That body has no suspension points, so it runs straight through and returns Unit.
 */
package app.videotrim;

import kotlin.jvm.functions.Function2;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import kotlin.ResultKt;
import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.customview.VideoTrimmer;

import model.Video;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

@DebugMetadata(
        c = "com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.customview.VideoTrimmer$setVideo$2",
        f = "VideoTrimmer.kt",
        l = {},
        m = "invokeSuspend"
)
public final class TrimmerFrameLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final VideoTrimmer trimmer;
    public final Video videoInfo;
    public final float startFraction;
    public final float endFraction;

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invocation runs a new instance bound to the given completion, carrying over the
        // same captured fields.
        return ((TrimmerFrameLoader) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows if the resumed result carries a failure.
        ResultKt.throwOnFailure(result);
        Video video = videoInfo;

        trimmer.endTime = video.duration;
        ArrayList thumbs = trimmer.thumbnails;
        // Clears the old thumbnails before sampling starts, so each load begins from an empty
        // list.
        thumbs.clear();
        trimmer.video = video;

        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(video.url);

            // Divides the duration into equal slots and scales to microseconds, the unit
            // getFrameAtTime expects. For example, 10000 over 8 images gives 1250 * 1000 =
            // 1,250,000 µs per slot.
            long interval = video.duration / trimmer.getCountImage() * 1000;

            int index = 0;
            for (int count = trimmer.getCountImage(); index < count; ++index) {
                // Samples the middle of each slot: with the interval above, index 0 reads at
                // 625,000 µs and index 1 at 1,875,000 µs.
                long microTime = interval * index + interval / 2;
                Bitmap frame;
                try {
                    frame = retriever.getFrameAtTime(microTime);
                } catch (Exception e) {
                    e.printStackTrace();
                    frame = null;
                }
                if (frame == null) {
                    // A failed frame repeats the previous thumbnail to keep one entry per slot. If
                    // the first frames fail, nothing is added, so the list ends up shorter than
                    // the image count.
                    if (!thumbs.isEmpty()) {
                        Object last = thumbs.get(thumbs.size() - 1);
                        thumbs.add(last);
                    }
                } else {
                    thumbs.add(frame);
                }
                // postInvalidate can be called from a non-UI thread and redraws as each thumbnail
                // arrives.
                trimmer.postInvalidate();
            }

            // The fractions are applied only if sampling finishes without reaching the outer
            // catch.
            trimmer.setStartPosition(startFraction);
            trimmer.setEndPosition(endFraction);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Releases the retriever on every path, and a failure in release is only printed.
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new TrimmerFrameLoader(trimmer, videoInfo, startFraction, endFraction, (Continuation) completion);
    }

    public TrimmerFrameLoader(
            VideoTrimmer trimmer,
            Video videoInfo,
            float startFraction,
            float endFraction,
            Continuation<? super TrimmerFrameLoader> completion
    ) {
        // Arity 2 matches the two-argument invoke.
        super(2, (Continuation) completion);
        this.trimmer = trimmer;
        this.videoInfo = videoInfo;
        this.startFraction = startFraction;
        this.endFraction = endFraction;
    }
}
