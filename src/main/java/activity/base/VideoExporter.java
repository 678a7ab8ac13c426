package activity.base;

import android.content.Context;

import kotlin.ResultKt;
import com.torvozo.videotoaudio.audioeditor.ui.home.MainVideoViewModel;

import model.Video;
import kotlin.Unit;

/**
 * Coroutine that hands a finished cut to exportToExternal (VideoExporter.kt), which puts it into
 * the media library. ExportCutListener launches it; extension is the cut file's extension.
 */
public final class VideoExporter extends tf.i_2 implements ag.p<Object, Object, Object> {
    public final MainVideoViewModel viewModel;
    public final Video video;
    public final Context context;
    public final String extension;
    private int label;

    public VideoExporter(MainVideoViewModel viewModel, Video video, Context context, String extension, rf.d_2<? super VideoExporter> continuation) {
        super(2, (rf.d_2) continuation);
        this.viewModel = viewModel;
        this.video = video;
        this.context = context;
        this.extension = extension;
    }

    @Override
    public final rf.d_2<Unit> m(Object value, rf.d_2<?> continuation) {
        return (rf.d_2<Unit>) (rf.d_2) new VideoExporter(this.viewModel, this.video, this.context, this.extension, (rf.d_2) continuation);
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        return ((VideoExporter) (Object) this.m(scope, (rf.d_2) continuation)).q(Unit.INSTANCE);
    }

    @Override
    public final Object q(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Label 1: resumed after exportToExternal suspended; its result is already checked above.
        if (this.label == 0) {
            this.label = 1;
            if (VideoExporterKt.exportToExternal(this.viewModel, this.video, this.context, this.extension, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
