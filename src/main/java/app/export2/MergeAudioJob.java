/*
 * Coroutine body that merges the selected audio files into one file with an .mp3 suffix. q claims
 * the view model's processing flag and collects the Audio of every item in
 * SelectedAudioHolder.selectedItems in list order. It then sums their durations, creates the
 * output file and builds an FFmpeg command that feeds each input's first audio stream into one
 * concat filter. The command runs through RxFFmpegInvoke with an FFmpegMergeListener, which posts
 * progress and hands the finished file on to the export step.
 */
package app.export2;

import app.util.BusyFlag;
import ag.p;

import android.content.Context;
import android.util.Log;

import app.audio.AudioFileHelper;

import kotlin.jvm.internal.Ref.IntRef;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import com.torvozo.videotoaudio.audioeditor.ui.home.mergeaudio.ExportMergeAudioViewModel;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;
import java.util.ArrayList;

import jg.a0_2;

import model.Audio;

import audio.AudioState;

import kotlin.Unit;

import rf.d_2;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import tf.i_2;

@DebugMetadata(c = "com.torvozo.videotoaudio.audioeditor.ui.home.mergeaudio.ExportMergeAudioViewModel$mergeAudio$1", f = "ExportMergeAudioViewModel.kt", l = {}, m = "invokeSuspend")
public final class MergeAudioJob extends i_2 implements p<Object, Object, Object> {
    public final ExportMergeAudioViewModel model;
    public final Context context;

    public MergeAudioJob(ExportMergeAudioViewModel model, Context context,
            d_2<? super MergeAudioJob> continuation) {
        super(2, (d_2) continuation);
        this.model = model;
        this.context = context;
    }

    @Override
    public final d_2<Unit> m(Object obj, d_2<?> continuation) {
        // Builds a fresh copy bound to the given continuation; h runs that copy's q with Unit.
        return (d_2<Unit>) (d_2) new MergeAudioJob(model, context, (d_2) continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((MergeAudioJob) (Object) m((a0_2) obj, (d_2) obj2)).q(Unit.INSTANCE);
    }

    @Override
    public final Object q(Object result) {

        // Rethrows if the value passed in carries a failure.
        ResultKt.throwOnFailure(result);

        ExportMergeAudioViewModel model = this.model;

        // Ignore the request while a merge is already running. The flag is set before reading the
        // selection; BusyFlag keeps it claimed until the posted value reaches the main thread, so a
        // second request made meanwhile is ignored here.
        if (!BusyFlag.claim(model.isProcessing))
            return Unit.INSTANCE;

        ArrayList<Audio> audios = new ArrayList<>();
        for (AudioState state : SelectedAudioHolder.selectedItems) {
            audios.add(state.audio);
        }

        // An empty selection gives the flag back, so a later request is not ignored.
        if (audios.isEmpty()) {
            model.isProcessing.postValue(false);
            return Unit.INSTANCE;
        }

        ArrayList<File> files = new ArrayList<>();
        IntRef totalDuration = new IntRef();
        for (Audio audio : audios) {
            files.add(new File(audio.url));
            totalDuration.element += audio.duration;
        }

        String dir = AudioFileHelper.directory;
        Context context = this.context;
        // The listener later reads this file's extension and passes it on together with the file.
        File file = AudioFileHelper.createOutputFile(context, ".mp3");

        // Every input's first audio stream is fed into a single concat filter.
        RxFFmpegCommandList commandList = new RxFFmpegCommandList();
        StringBuilder concatFilter = new StringBuilder();

        int i = 0;
        for (Object fileObj : files) {
            int idx = i++;
            // Negative only if the int counter has overflowed.
            if (idx < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            File f = (File) fileObj;
            concatFilter.append("[" + idx + ":a:0]");
            commandList.add("-i");
            commandList.add(f.getAbsolutePath());
        }
        // For two inputs the filter reads [0:a:0][1:a:0]concat=n=2:v=0:a=1[outa]: two segments, no
        // video and one audio output, which is mapped to the output file.
        concatFilter.append("concat=n=" + files.size() + ":v=0:a=1[outa]");
        commandList.add("-filter_complex");
        commandList.add(String.valueOf(concatFilter));
        commandList.add("-map");
        commandList.add("[outa]");
        commandList.add(file.getAbsolutePath());

        Log.d("MergeAudio", "mergeAudio: " + commandList);

        // The listener clears the processing flag on finish, error or cancel.
        RxFFmpegInvoke.getInstance().runCommand(
                commandList.build(),
                new FFmpegMergeListener(model, context, file, totalDuration));

        return Unit.INSTANCE;
    }
}
