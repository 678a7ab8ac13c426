/*
 * Receives FFmpeg callbacks for one cut export and turns them into view model updates. Progress
 * values are posted to progress, and both the error and finish paths clear isSaving. On success it
 * describes the written file as a new Video and launches VideoExporter for it on the view model's
 * scope. On error it posts processing true, as ExportVideoCutCoroutine does when no output file
 * can be made. Each instance holds the output file and cut info given at construction, so it
 * serves a single command.
 */
package activity.base;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.internal.ads.gc1;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.torvozo.videotoaudio.audioeditor.ui.home.MainVideoViewModel;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;

import model.CutVideoInfo;
import model.Video;
import kotlin.io.FilesKt;

public final class ExportCutListener implements RxFFmpegInvoke.IFFmpegListener {
    public final MainVideoViewModel viewModel;
    public final File outputFile;
    public final CutVideoInfo cutInfo;
    public final Context context;

    public ExportCutListener(MainVideoViewModel vm, File file, CutVideoInfo cut, Context ctx) {
        this.viewModel = vm;
        this.outputFile = file;
        this.cutInfo = cut;
        this.context = ctx;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onError(String msg) {
        Log.d("naoh", "onError: " + msg);
        // postValue works from any thread, so these updates do not depend on which thread FFmpeg
        // reports on.
        this.viewModel.isSaving.postValue(false);
        this.viewModel.processing.postValue(true);
    }

    @Override
    public final void onFinish() {
        MainVideoViewModel vm = this.viewModel;
        vm.isSaving.postValue(false);
        Uri uri = Uri.fromFile(this.outputFile);
        String absolutePath = this.outputFile.getAbsolutePath().toString();
        String name = this.outputFile.getName();
        // The value passed through gc1.g is the cut length in milliseconds: start 2000 and end
        // 7500 give 5500. The timestamp is whole epoch seconds cast to int.
        Video video = new Video(0L, uri, absolutePath, name, gc1.g(this.cutInfo.endTime - this.cutInfo.startTime), (int) (System.currentTimeMillis() / 1000), 0, 1984);
        Context ctx = this.context;
        String extension = FilesKt.getExtension(this.outputFile);
        // The new Video is handed to VideoExporter in a coroutine launched on the view model, on the
        // main thread because exportToExternal sets LiveData values.
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), kotlinx.coroutines.Dispatchers.getMain(), CoroutineStart.DEFAULT, new VideoExporter(vm, video, ctx, extension, null));
    }

    @Override
    public final void onProgress(int progress, long progressTime) {
        this.viewModel.progress.postValue(progress);
    }
}
