package app.export3;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.ResultKt;
import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.ExportMultiVideoToAudioActivity;

import java.io.File;

import jg.a0_2;
import kotlin.Unit;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.ExportMultiVideoToAudioActivity$removeAudioApiUnderR$1", f = "ExportMultiVideoToAudioActivity.kt", l = {}, m = "invokeSuspend")
public final class RemoveAudioFileJob extends tf.i_2 implements ag.p<Object, Object, Object> {

    public final ExportMultiVideoToAudioActivity activity;

    public final Uri uri;

    public final String[] projection;

    public final StringBuilder selectionBuilder;

    public RemoveAudioFileJob(ExportMultiVideoToAudioActivity activity, Uri uri, String[] projection, StringBuilder selectionBuilder, rf.d_2<? super RemoveAudioFileJob> continuation) {
        super(2, (rf.d_2) continuation);
        this.activity = activity;
        this.uri = uri;
        this.projection = projection;
        this.selectionBuilder = selectionBuilder;
    }

    @Override
    public final rf.d_2<Unit> m(Object obj, rf.d_2<?> continuation) {
        return (rf.d_2<Unit>) (rf.d_2) new RemoveAudioFileJob(
                this.activity,
                this.uri,
                this.projection,
                this.selectionBuilder,
                (rf.d_2) continuation);
    }

    @Override
    public final Object h(Object o, Object o1) {
        return ((RemoveAudioFileJob) (Object) this.m((a0_2) o, (rf.d_2) o1))
                .q(Unit.INSTANCE);
    }

    @Override
    public final Object q(Object o) {
        Cursor cursor;
        String filePath;
        // The selection text is built with toString for both the query and the delete, so both
        // calls target the same rows.
        StringBuilder builder = this.selectionBuilder;
        ExportMultiVideoToAudioActivity exportMultiVideoToAudioActivity = this.activity;
        Uri uri = this.uri;

        ResultKt.throwOnFailure(o);

        try {
            cursor =
                    exportMultiVideoToAudioActivity
                            .getContentResolver()
                            .query(uri, this.projection, builder.toString(), null, null);
            if (cursor != null) {
                try {
                // The delete runs before the cursor is read; the file path is then taken from the
                // cursor returned by the earlier query.
                exportMultiVideoToAudioActivity
                        .getContentResolver()
                        .delete(uri, builder.toString(), null);
                cursor.moveToFirst();

                // If the cursor is empty or lacks the DATA column, the read throws and the
                // exception is only printed. The cursor is still closed and the notification still
                // happens.
                try {
                    filePath =
                            cursor.getString(
                                    cursor.getColumnIndexOrThrow(
                                            MediaStore.Files.FileColumns.DATA));
                    // Only the first row's file is removed from disk, even when the selection
                    // matched several rows.
                    new File(filePath).delete();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                } finally {
                    cursor.close();
                }
            }

            exportMultiVideoToAudioActivity
                    .getContentResolver()
                    .notifyChange(Uri.parse("content://media"), null);

        } catch (Exception e2) {
            e2.printStackTrace();
        }

        // Runs whether or not the query or delete failed, because both kinds of failure are caught
        // above. launchWhenCreated waits until the activity is at least created.
        LifecycleOwnerKt.getLifecycleScope(exportMultiVideoToAudioActivity)
                .launchWhenCreated(new NotifyDeleteSuccessJob(exportMultiVideoToAudioActivity, null));
        return Unit.INSTANCE;
    }
}
