/*
 * Turns RxFFmpeg callbacks for one export into view-model state. Finish, cancel and error all post
 * exporting as false; only error also posts exportFailed, so a cancel ends without an error state.
 * Progress values go to progress, and progressTime is dropped. On finish, the output file and the
 * cut settings are handed to ExportToExternalCoroutine, launched on the IO dispatcher.
 */
package app.garsatec;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.videomodel.ExportGarsaTecViewModel;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;

import kotlinx.coroutines.Dispatchers;

import model.GarsaTecInfo;

import kotlin.io.FilesKt;

public final class GarsaTecFFmpegListener implements RxFFmpegInvoke.IFFmpegListener {

    public final ExportGarsaTecViewModel viewModel;
    public final Context context;

    public final File file;

    public final GarsaTecInfo info;

    @Override
    public final void onFinish() {
        Log.d("naoh", "onFinish: ");
        ExportGarsaTecViewModel viewModel = this.viewModel;
        // Posted before the follow-up coroutine starts, so exporting is already false while
        // ExportToExternalCoroutine runs.
        viewModel.exporting.postValue(false);

        Context context = this.context;

        GarsaTecInfo info = this.info;

        File file = this.file;
        // The extension comes from the output file's name, so "cut.mp3" gives "mp3".
        String extension = FilesKt.getExtension(file);

        // On success the output file, its extension and the cut settings go on to
        // ExportToExternalCoroutine.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ExportToExternalCoroutine(viewModel, context, extension, file, info, null));
    }

    @Override
    public final void onCancel() {
        // Only exporting is reset; exportFailed is left as it was.
        viewModel.exporting.postValue(false);
    }


    @Override
    public final void onError(String message) {
        Log.d("naoh", "onError: " + message);
        ExportGarsaTecViewModel viewModel = this.viewModel;
        viewModel.exporting.postValue(false);
        viewModel.exportFailed.postValue(true);
    }


    @Override
    public final void onProgress(int progress, long progressTime) {
        this.viewModel.progress.postValue(progress);
    }

    public GarsaTecFFmpegListener(ExportGarsaTecViewModel viewModel, Context context, File file, GarsaTecInfo info) {
        this.viewModel = viewModel;
        this.context = context;
        this.file = file;
        this.info = info;
    }
}
