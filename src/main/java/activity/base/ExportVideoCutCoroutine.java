/*
 * Holds the body of a coroutine that cuts one span out of a video with FFmpeg and writes it to a
 * new file. The body claims the view model's isSaving flag and then creates the output file. It
 * records that file's path in viewModel.outputPath and starts the command with an
 * ExportCutListener, which reports progress and completion back to the view model. If no file can
 * be made, processing is posted true and no command runs. The body has no suspension point and
 * returns Unit from each return.
 */
package activity.base;

import app.util.BusyFlag;
import android.content.Context;
import android.os.Build;

import app.audio.AudioFileHelper;

import kotlin.ResultKt;
import com.torvozo.videotoaudio.audioeditor.ui.home.MainVideoViewModel;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;

import model.CutVideoInfo;
import kotlin.io.FilesKt;
import kotlin.Unit;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.torvozo.videotoaudio.audioeditor.ui.home.MainVideoViewModel$exportVideoCut$1", f = "MainVideoViewModel.kt", l = {}, m = "invokeSuspend")
public final class ExportVideoCutCoroutine extends tf.i_2 implements ag.p<Object, Object, Object> {
    public final MainVideoViewModel viewModel;
    public final CutVideoInfo cutInfo;
    public final Context context;

    public ExportVideoCutCoroutine(MainVideoViewModel viewModel, CutVideoInfo cutInfo, Context context, rf.d_2<? super ExportVideoCutCoroutine> continuation) {
        super(2, (rf.d_2) continuation);
        this.viewModel = viewModel;
        this.cutInfo = cutInfo;
        this.context = context;
    }

    // Creates a fresh instance bound to the given continuation, carrying over the view model, cut
    // and context. The first argument is not used.
    @Override
    public final rf.d_2<Unit> m(Object value, rf.d_2<?> continuation) {
        return (rf.d_2<Unit>) (rf.d_2) new ExportVideoCutCoroutine(this.viewModel, this.cutInfo, this.context, (rf.d_2) continuation);
    }

    // Entry point used when the coroutine is launched: it builds a fresh instance through m and
    // runs its body with Unit as the resumed result.
    @Override
    public final Object h(Object scope, Object continuation) {
        return ((ExportVideoCutCoroutine) (Object) this.m(scope, (rf.d_2) continuation)).q(Unit.INSTANCE);
    }

    @Override
    public final Object q(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any flag or file is
        // touched.
        ResultKt.throwOnFailure(result);
        // A second request is dropped while a save is running, so two FFmpeg jobs never share one
        // output.
        // The flag is raised before the output file is made; BusyFlag keeps it claimed until the
        // posted value reaches the main thread, so a second launch returns here.
        if (!BusyFlag.claim(this.viewModel.isSaving)) return Unit.INSTANCE;
        File file = new File(this.cutInfo.video.url);
        String audioFolder = AudioFileHelper.AUDIO_FOLDER;
        File outputFile = null;
        // API 30 (R) and later get their file from createScopedFile, while older versions go
        // through createFile. Both pass the source file's extension.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            String extension = FilesKt.getExtension(file);
            Context ctx = this.context;
            outputFile = AudioFileHelper.createScopedFile(ctx, extension);
        } else {
            String extension = FilesKt.getExtension(file);
            Context ctx = this.context;
            outputFile = AudioFileHelper.createFile(11, ctx, extension);
        }
        if (outputFile == null) {
            this.viewModel.processing.postValue(true);
        } else {
            // Cut between start and end (seconds); streams are copied unless re-encoding is requested
            RxFFmpegCommandList list = new RxFFmpegCommandList();
            list.append("-i");
            list.append(file.getAbsolutePath());
            list.append("-ss");
            // Cut points are held in milliseconds and written as seconds: startTime 2500 and
            // endTime 10000 become "2.5" and "10.0". Float division keeps the fractions of a
            // second.
            list.append(String.valueOf(((float) this.cutInfo.startTime) / 1000.0f));
            list.append("-to");
            list.append(String.valueOf(((float) this.cutInfo.endTime) / 1000.0f));
            if (!this.cutInfo.reEncode) {
                list.append("-c");
                list.append("copy");
            }
            list.append("-preset");
            list.append("ultrafast");
            list.append(outputFile.getAbsolutePath());
            String outputPath = outputFile.getAbsolutePath();
            // The path is stored before runCommand, so it is already set when any
            // ExportCutListener callback runs.
            this.viewModel.outputPath = outputPath;
            RxFFmpegInvoke.getInstance()
                    .runCommand(list.build(), new ExportCutListener(this.viewModel, outputFile, this.cutInfo, this.context));
        }
        return Unit.INSTANCE;
    }
}
