package app.audioplayer;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import kotlin.ResultKt;
import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewVideoActivity;

import java.io.File;
import kotlin.Unit;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewVideoActivity$removeApiUnderR$1", f = "PreviewVideoActivity.kt", l = {}, m = "invokeSuspend")
public final class RemoveVideoEntriesCoroutine extends tf.i_2 implements ag.p<Object, Object, Object> {
    public final PreviewVideoActivity activity;
    public final String[] projection;
    public final StringBuilder selection;

    public RemoveVideoEntriesCoroutine(PreviewVideoActivity activity, String[] projection, StringBuilder selection, rf.d_2<? super RemoveVideoEntriesCoroutine> continuation) {
        super(2, (rf.d_2) continuation);
        this.activity = activity;
        this.projection = projection;
        this.selection = selection;
    }

    @Override
    public final rf.d_2<Unit> m(Object value, rf.d_2<?> continuation) {
        return (rf.d_2<Unit>) (rf.d_2) new RemoveVideoEntriesCoroutine(this.activity, this.projection, this.selection, (rf.d_2) continuation);
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        return ((RemoveVideoEntriesCoroutine) (Object) this.m(scope, (rf.d_2) continuation)).q(Unit.INSTANCE);
    }

    @Override
    public final Object q(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        try {
            // The selection is passed with null arguments, so any values must already be written
            // into the builder's text. The same text drives both the query and the delete.
            Cursor cursor = this.activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, this.projection, this.selection.toString(), null, null);
            if (cursor != null) {
                try {
                    this.activity.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, this.selection.toString(), null);
                    // On an empty result moveToFirst returns false and reading column 1 throws.
                    // The inner catch prints that error, and the finally block still closes the
                    // cursor.
                    cursor.moveToFirst();
                    try {
                        // Column index 1 is the projection's second entry. Its value is used as
                        // the on-disk path, and only the first row's file is deleted this way.
                        String string = cursor.getString(1);
                        new File(string).delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } finally {
                    cursor.close();
                }
            }
            // The change notification is sent even when the query returned no cursor.
            this.activity.getContentResolver().notifyChange(Uri.parse("content://media"), null);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
