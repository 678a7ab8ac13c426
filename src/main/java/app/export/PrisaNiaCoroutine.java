/*
 * Builds an FFmpeg argument list that extracts the audio of the task's input file into a new
 * output file, applying optional trimming, a volume level, fades, tags and the task's encoding
 * values, then hands it to RxFFmpegInvoke with a listener. The body q first checks the view
 * model's convertingLive flag, posts TRUE, and leaves it to FFmpegExportListener to post FALSE on
 * error or finish; the catch posts FALSE only if this run set the flag. Progress goes to
 * percentLive, and a finished run starts ExportToExternalCoroutine on Dispatchers.getIO() with the
 * output file and its extension.
 */
package app.export;

import a7.u0_2;

import ag.p;

import android.content.Context;
import android.util.Log;

import app.audio.AudioFileHelper;
import app.media.AudioFile;
import app.media.TagAudio;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.ads.j71;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.ResultKt;
import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.viewmodel.VideoToAudioViewModel;

import kotlin.text.StringsKt;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;

import jg.a0_2;
import kotlinx.coroutines.Dispatchers;

import model.Extensions;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import rf.d_2;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import tf.i_2;
import kotlin.io.FilesKt;

/**
 * Coroutine body holding the task, view model and context; h runs it by building a fresh copy
 * through m and then calling q.
 */
@DebugMetadata(c = "com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.viewmodel.VideoToAudioViewModel$getAudioFromVideo$1", f = "VideoToAudioViewModel.kt", l = {}, m = "invokeSuspend")
public final class PrisaNiaCoroutine extends i_2 implements p<Object, Object, Object> {
    // Used to create the output file and passed on to the listener and the follow-up export.
    public final Context $appContext;
    // Supplies the input path, trim and fade times, volume, tags and the encoding values that q
    // reads.
    public final AudioFile $exportTask;
    // View model whose convertingLive, cancelLive and percentLive are written during the export.
    public final VideoToAudioViewModel this$0;

    // Reports the FFmpeg callbacks of one export run to the view model, and keeps the output file
    // so that onFinish can pass it on.
    public static final class FFmpegExportListener implements RxFFmpegInvoke.IFFmpegListener {
        public final Context $appContext;
        public final File $outputFile;
        public final AudioFile $task;
        public final VideoToAudioViewModel this$0;

        public FFmpegExportListener(VideoToAudioViewModel videoToAudioViewModel, Context context, File file, AudioFile audioFile) {
            this.this$0 = videoToAudioViewModel;
            this.$appContext = context;
            this.$outputFile = file;
            this.$task = audioFile;
        }

        @Override // io.microshow.rxffmpeg.RxFFmpegInvoke.IFFmpegListener
        public final void onCancel() {
        }

        @Override // io.microshow.rxffmpeg.RxFFmpegInvoke.IFFmpegListener
        public final void onError(String message) {
            // An error clears the converting flag and sets cancelLive to TRUE; the output file is
            // left where it is.
            Log.d("naoh", "onError: " + message);
            this.this$0.convertingLive.postValue(Boolean.FALSE);
            this.this$0.cancelLive.postValue(Boolean.TRUE);
        }

        @Override // io.microshow.rxffmpeg.RxFFmpegInvoke.IFFmpegListener
        public final void onFinish() {
            // The flag is cleared before the follow-up launch, so once this post applies, the
            // guard in q no longer blocks a new export.
            this.this$0.convertingLive.postValue(Boolean.FALSE);
            // The extension is taken from the real output file name, e.g. "out.mp3" gives "mp3",
            // and a name with no dot gives an empty string.
            String extension = FilesKt.getExtension(this.$outputFile);
            // The follow-up step runs in a new coroutine in the view model's scope on Dispatchers.getIO(),
            // receiving both the output file and its extension.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this.this$0), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ExportToExternalCoroutine(this.this$0, this.$task, extension, this.$appContext, this.$outputFile, null));
        }

        @Override // io.microshow.rxffmpeg.RxFFmpegInvoke.IFFmpegListener
        public final void onProgress(int progress, long progressTime) {
            // progress is posted as received; progressTime is not used.
            this.this$0.percentLive.postValue(progress);
        }
    }

    public PrisaNiaCoroutine(AudioFile audioFile, VideoToAudioViewModel videoToAudioViewModel, Context context, d_2<? super PrisaNiaCoroutine> continuation) {
        super(2, (d_2) continuation);
        this.$exportTask = audioFile;
        this.this$0 = videoToAudioViewModel;
        this.$appContext = context;
    }

    @Override // ag.p
    public final Object h(Object scope, Object continuation) {
        // The new copy from m gets the given continuation and is resumed with Unit; scope is only
        // cast, never read.
        return ((PrisaNiaCoroutine) (Object) m((a0_2) scope, (d_2) continuation)).q(Unit.INSTANCE);
    }

    @Override
    public final d_2<Unit> m(Object obj, d_2<?> continuation) {
        // Copies the three captured values into a new instance so each run has its own state; obj
        // is ignored.
        return (d_2<Unit>) (d_2) new PrisaNiaCoroutine(this.$exportTask, this.this$0, this.$appContext, (d_2) continuation);
    }

    @Override
    public final Object q(Object obj) {
        // Records whether this run posted TRUE. The catch then resets the flag only for a run that
        // set it, and not for one that stopped at the guard.
        boolean started = false;
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failure passed in as the resume value is rethrown here, before any work starts.
            ResultKt.throwOnFailure(obj);
            AudioFile audioFile = this.$exportTask;
            Log.d("naoh", "start export " + audioFile.inputPath + ": ");
            VideoToAudioViewModel videoToAudioViewModel = this.this$0;
            // If a conversion is already marked as running, the run ends without building a
            // command or changing the flag.
            if (Intrinsics.areEqual(videoToAudioViewModel.convertingLive.getValue(), Boolean.TRUE)) {
                return Unit.INSTANCE;
            }
            videoToAudioViewModel.convertingLive.postValue(Boolean.TRUE);
            started = true;
            File file = new File(audioFile.inputPath);
            // Output extension with every dot removed, e.g. ".mp3" becomes "mp3".
            String extension = StringsKt.replace(Extensions.getExtensionSuffix(audioFile.options.index), ".", "", false);
            Context context = this.$appContext;
            File outputFile = AudioFileHelper.createOutputFile(context, extension);
            // Creates an empty file at the output path if none exists; an exception here reaches
            // the catch, which resets the flag.
            if (!outputFile.exists()) {
                outputFile.createNewFile();
            }
            RxFFmpegCommandList rxFFmpegCommandList = new RxFFmpegCommandList();
            rxFFmpegCommandList.append("-i");
            rxFFmpegCommandList.append(file.getAbsolutePath());
            float endTime = audioFile.trimEndTimeMs;
            float startTime = audioFile.trimStartTimeMs;
            // With normalize true, the graph first trims to the range and resets timestamps to
            // zero, e.g. start 1500 and end 6500 give atrim=1.5:duration=5.0. With normalize false
            // it reads input [0] untrimmed. In both cases the volume filter follows.
            StringBuilder sb = j71.e(audioFile.normalize
                    ? "[0]atrim=" + (startTime / 1000.0f) + ":duration=" + ((endTime - startTime) / 1000.0f) + ",asetpts=PTS-STARTPTS[trimv];[trimv]"
                    : "[0]", "volume=");
            // Volume is cut to two decimals toward zero, e.g. 1.257 gives 125 and then 1.25.
            sb.append(((int) (audioFile.volume * 100)) / 100.0f);
            sb.append("[volumea]");
            String filter = sb.toString();
            int fadeIn = audioFile.fadeInTimeMs;
            int fadeOut = audioFile.fadeOutTimeMs;
            // With no fade, the graph ends at [volumea] and that label is mapped. With a fade,
            // another chain reads [volumea] and ends at [o3]. The -map label must match the last
            // label of the graph, so change both together.
            if (fadeIn > 0 || fadeOut > 0) {
                String str = filter;
                if (fadeIn > 0) {
                    str = filter + ";[volumea]afade=type=in:duration=" + fadeIn;
                    if (fadeOut > 0) {
                        // In this branch the fade-out text starts with a comma, so it continues
                        // the fade-in chain rather than opening a new one.
                        StringBuilder fadeOutBuilder = u0_2.c(str);
                        fadeOutBuilder.append(",afade=type=out:duration=");
                        fadeOutBuilder.append(fadeOut);
                        fadeOutBuilder.append(":start_time=");
                        // The fade-out starts fadeOut before the end of the trimmed length, e.g.
                        // start 2000, end 12000 and fadeOut 3 give 10.0 - 3 = 7.0.
                        fadeOutBuilder.append(((endTime - startTime) / 1000.0f) - fadeOut);
                        str = fadeOutBuilder.toString();
                    }
                } else if (fadeOut > 0) {
                    StringBuilder fadeOutBuilder = u0_2.c(filter);
                    // Without a fade-in, a new chain reading [volumea] carries the fade-out alone.
                    fadeOutBuilder.append(";[volumea]afade=type=out:duration=");
                    fadeOutBuilder.append(fadeOut);
                    fadeOutBuilder.append(":start_time=");
                    fadeOutBuilder.append(((endTime - startTime) / 1000.0f) - fadeOut);
                    str = fadeOutBuilder.toString();
                }
                String str2 = str + "[o3]";
                rxFFmpegCommandList.append("-filter_complex");
                rxFFmpegCommandList.append(str2);
                rxFFmpegCommandList.append("-map");
                rxFFmpegCommandList.append("[o3]");
            } else {
                rxFFmpegCommandList.append("-filter_complex");
                rxFFmpegCommandList.append(filter);
                rxFFmpegCommandList.append("-map");
                rxFFmpegCommandList.append("[volumea]");
            }
            // Each tag is written only when its StringsKt.trim result is non-empty.
            TagAudio tagAudio = audioFile.tags;
            if (StringsKt.trim(tagAudio.title).toString().length() > 0) {
                rxFFmpegCommandList.append("-metadata");
                // The value written is the trimmed text, so "  Song " becomes title=Song.
                rxFFmpegCommandList.append("title=" + StringsKt.trim(tagAudio.title).toString());
            }
            if (StringsKt.trim(tagAudio.artist).toString().length() > 0) {
                rxFFmpegCommandList.append("-metadata");
                rxFFmpegCommandList.append("artist=" + StringsKt.trim(tagAudio.artist).toString());
            }
            if (StringsKt.trim(tagAudio.album).toString().length() > 0) {
                rxFFmpegCommandList.append("-metadata");
                rxFFmpegCommandList.append("album=" + StringsKt.trim(tagAudio.album).toString());
            }
            rxFFmpegCommandList.append("-ar");
            // endOffset becomes the -ar value and bitrate the -b:a value, each as a decimal
            // string.
            rxFFmpegCommandList.append(String.valueOf(audioFile.endOffset));
            rxFFmpegCommandList.append("-channel_layout");
            int channels = audioFile.startOffset;
            // Only 1 selects mono; any other value, including 0, gives stereo.
            rxFFmpegCommandList.append(channels == 1 ? "mono" : "stereo");
            rxFFmpegCommandList.append("-b:a");
            rxFFmpegCommandList.append(String.valueOf(audioFile.bitrate));
            rxFFmpegCommandList.append("-preset");
            rxFFmpegCommandList.append("ultrafast");
            // The output path goes last, after all options.
            rxFFmpegCommandList.append(outputFile.getAbsolutePath());
            Log.d("naoh", "garsaTec: ".concat(CollectionsKt.joinToString(rxFFmpegCommandList, " ", "", "", -1, "...", null)));
            // Once the command runs, the listener's callbacks set convertingLive back; a failure
            // before that point resets it in the catch below.
            RxFFmpegInvoke.getInstance().runCommand(rxFFmpegCommandList.build(), new FFmpegExportListener(videoToAudioViewModel, context, outputFile, audioFile));
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            if (started) {
                this.this$0.convertingLive.postValue(Boolean.FALSE);
            }
            // The original throwable is rethrown unchanged, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from createNewFile) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is not checked at run time, so checked exceptions pass through; the
        // RuntimeException return type only lets callers write throw before the call.
        throw (T) thrown;
    }
}
