/*
 * Coroutine step run after a MediaStore delete on the export screen. It drops the first entry of
 * the view model's listDelete from the progress adapter, then shows a delete-success toast. m
 * makes a fresh copy bound to a new continuation, and h chains m with q, which holds the body.
 */
package app.export3;

import app.ext.ContextExKt;
import app.media.list.ExportProgressAdapter;
import kotlin.ResultKt;
import com.videotoaudio.videotomp3.R;
import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.ExportMultiVideoToAudioActivity;
import model.Audio;

import jg.a0_2;
import kotlin.Unit;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.ExportMultiVideoToAudioActivity$removeAudioApiUnderR$1$1", f = "ExportMultiVideoToAudioActivity.kt", l = {}, m = "invokeSuspend")
public final class NotifyDeleteSuccessJob extends tf.i_2 implements ag.p<Object, Object, Object> {

    public final ExportMultiVideoToAudioActivity activity;

    public NotifyDeleteSuccessJob(ExportMultiVideoToAudioActivity activity, rf.d_2<? super NotifyDeleteSuccessJob> continuation) {
        super(2, (rf.d_2) continuation);
        this.activity = activity;
    }

    @Override
    public final rf.d_2<Unit> m(Object obj, rf.d_2<?> continuation) {
        return (rf.d_2<Unit>) (rf.d_2) new NotifyDeleteSuccessJob(this.activity, (rf.d_2) continuation);
    }

    @Override
    public final Object h(Object o, Object o1) {
        return ((NotifyDeleteSuccessJob) (Object) this.m((a0_2) o, (rf.d_2) o1))
                .q(Unit.INSTANCE);
    }

    @Override
    public final Object q(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Only the first listed item is removed from the adapter. An empty list skips the removal,
        // but the toast still shows.
        if (!this.activity.getViewModel().listDelete.isEmpty()) {
            ExportProgressAdapter exportProgressAdapter =
                    this.activity.adapter;
            // A null adapter passes the name to bg.k_2.h, and throw null then raises
            // NullPointerException, so no toast appears in that case.
            if (exportProgressAdapter == null) {
                bg.k_2.h("adapter");
                throw null;
            }
            Object first = this.activity.getViewModel().listDelete.get(0);
            bg.k_2.d(first, "viewModel.listDelete[0]");
            exportProgressAdapter.removeItem((Audio) first);
        }
        ContextExKt.showContextToast(this.activity, R.string.delete_file_success);
        return Unit.INSTANCE;
    }
}
