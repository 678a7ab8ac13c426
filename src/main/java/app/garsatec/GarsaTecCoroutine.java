/*
 * Runs one export of the view model's cutConfig as a coroutine body. invokeSuspend returns early
 * when exporting is already true; otherwise it marks exporting true and resets it if the config or
 * its audio is missing. With both present it builds an FFmpeg argument list (input, filter graph,
 * mapped label, bitrate, preset, output path) and records the output path in the view model. It
 * then hands the list to RxFFmpeg with a GarsaTecFFmpegListener, whose finish, cancel and error
 * handlers clear exporting.
 */
package app.garsatec;

import a7.u0_2;

import android.content.Context;
import android.util.Log;

import app.audio.AudioFileHelper;

import com.google.android.gms.internal.ads.j71;
import kotlin.ResultKt;
import com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.videomodel.ExportGarsaTecViewModel;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import model.Audio;
import model.GarsaTecInfo;

import kotlin.collections.CollectionsKt;

/**
 * Builds and starts one FFmpeg cut for the view model's cutConfig. Outcome and progress are
 * reported through GarsaTecFFmpegListener.
 */
public final class GarsaTecCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExportGarsaTecViewModel viewModel;
    public final Context context;

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Standard coroutine entry: create builds a fresh instance bound to the completion, then
        // its body runs with Unit.
        return ((GarsaTecCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {

        ResultKt.throwOnFailure(result);

        ExportGarsaTecViewModel viewModel = this.viewModel;
        // Returns without touching exporting, so a running export keeps its flag.
        if (Boolean.TRUE.equals(viewModel.exporting.getValue())) {
            return Unit.INSTANCE;
        }
        viewModel.exporting.postValue(Boolean.TRUE);
        GarsaTecInfo garsaTecInfo = viewModel.cutConfig;
        if (garsaTecInfo == null) {
            viewModel.exporting.postValue(Boolean.FALSE);
            return Unit.INSTANCE;
        }
        Audio audio = garsaTecInfo.audio;
        if (audio != null) {

            File outputFile = AudioFileHelper.createOutputFile(this.context, garsaTecInfo.extensionExport);

            File inputFile = new File(audio.url);

            // Set before FFmpeg starts, so the view model holds the target path while the export
            // runs.
            viewModel.outputName = outputFile.getAbsolutePath();

            // In the filter, the trim duration is endTime minus startTime, and the volume is
            // truncated to two decimals: 0.756 gives (int)75.6 = 75, then 0.75.
            RxFFmpegCommandList commandList = new RxFFmpegCommandList();
            commandList.append("-i");
            commandList.append(inputFile.getAbsolutePath());

            // Filter graph: trim to the selected range, apply volume, then optional fades
            String filter = j71.e("[0]atrim=" + garsaTecInfo.startTime + ":duration=" + (garsaTecInfo.endTime - garsaTecInfo.startTime) + ",asetpts=PTS-STARTPTS[trima];",
                    "[trima]volume=").append((int) (100 * garsaTecInfo.volume) / 100.0F).append("[volumea];").toString();

            GarsaTecInfo currentConfig = viewModel.cutConfig;
            // Whether to fade is decided from the current cutConfig, while the fade values come
            // from garsaTecInfo read earlier.
            if (currentConfig != null && (currentConfig.fadeIn > 0.0F || currentConfig.fadeOut > 0.0F)) {
                // The fade-out ends with the trimmed part: start 5, end 20 and fadeOut 3 put its
                // start_time at 12.0.
                int duration = audio.duration;
                if (garsaTecInfo.fadeIn > 0.0F) {
                    // The fade-in length is truncated to whole seconds (2.7 gives 2), while the
                    // fade-out keeps its fraction.
                    filter = j71.e(filter, "[volumea]afade=type=in:duration=").append((int) garsaTecInfo.fadeIn).toString();
                    // With both fades, the fade-out is chained after the fade-in by a comma inside
                    // one filter.
                    if (garsaTecInfo.fadeOut > 0.0F) {
                        float startTime = garsaTecInfo.endTime - garsaTecInfo.startTime - garsaTecInfo.fadeOut;
                        StringBuilder builder = j71.e(filter, ",afade=type=out:duration=");
                        builder.append(garsaTecInfo.fadeOut);
                        filter = builder.append(":start_time=").append(startTime).toString();
                    }
                } else if (garsaTecInfo.fadeOut > 0.0F) {
                    float startTime = garsaTecInfo.endTime - garsaTecInfo.startTime - garsaTecInfo.fadeOut;
                    StringBuilder builder = u0_2.c(filter);
                    filter = builder.append("[volumea]afade=type=out:duration=").append(garsaTecInfo.fadeOut).append(":start_time=").append(startTime).toString();
                }

                // The last filter gets the output label [o3], which -map then selects.
                String filterWithOutput = filter + "[o3]";
                commandList.append("-filter_complex");
                commandList.append(filterWithOutput);
                commandList.append("-map");
                commandList.append("[o3]");
            } else {
                commandList.append("-filter_complex");
                // Without the trailing ';', which FFmpeg reads as an empty filter.
                commandList.append(filter.substring(0, filter.length() - 1));
                commandList.append("-map");
                // No fade filter, so the volume filter's own label is mapped.
                commandList.append("[volumea]");
            }

            commandList.append("-b:a");
            commandList.append(String.valueOf(garsaTecInfo.bitrate.bitrate));
            commandList.append("-preset");
            commandList.append("ultrafast");
            commandList.append(outputFile.getAbsolutePath());

            // A limit of -1 joins every argument, so the full command is logged.
            Log.d("naoh", "garsaTec: ".concat(CollectionsKt.joinToString(commandList, " ", "", "", -1, "...", null)));
            // Runs with outputFile and the garsaTecInfo read at the start, not any later
            // cutConfig.
            RxFFmpegInvoke.getInstance().runCommand(commandList.build(), new GarsaTecFFmpegListener(viewModel, context, outputFile, garsaTecInfo));
        } else {
            viewModel.exporting.postValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }


    public GarsaTecCoroutine(ExportGarsaTecViewModel viewModel, Context context, Continuation<? super GarsaTecCoroutine> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.context = context;
    }

    /**
     * The scope value is ignored; only the view model, context and completion carry over.
     */
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new GarsaTecCoroutine(viewModel, context, (Continuation) completion);
    }
}
