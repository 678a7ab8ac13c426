/*
 * Removes audio entries matching a prebuilt selection from a content URI, deletes the backing file
 * and then schedules RemoveAudioCompletion. The where clause has no separate arguments and serves
 * both the query and the delete. Errors are caught and printed, so the completion is launched on
 * every path.
 */
package app.alrolio.support;

import android.database.Cursor;
import android.net.Uri;

import androidx.lifecycle.LifecycleOwnerKt;

import com.torvozo.videotoaudio.audioeditor.ui.home.alrolio.AlroLioActivity;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.torvozo.videotoaudio.audioeditor.ui.home.alrolio.AlroLioActivity$removeAudioApiUnderR$1", f = "AlroLioActivity.kt", l = {}, m = "invokeSuspend")
public final class RemoveAudioUnderRCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlroLioActivity activity;
    public final Uri uri;
    public final String[] projection;
    public final StringBuilder selection;

    public RemoveAudioUnderRCoroutine(AlroLioActivity alroLioActivity, Uri uri, String[] strArr, StringBuilder sb, Continuation<? super RemoveAudioUnderRCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = alroLioActivity;
        this.uri = uri;
        this.projection = strArr;
        this.selection = sb;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RemoveAudioUnderRCoroutine(this.activity, this.uri, this.projection, this.selection, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((RemoveAudioUnderRCoroutine) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            // The query runs before the delete, so the cursor is opened while the matching rows
            // still exist; a null cursor skips both the delete and the file removal.
            Cursor cursor = this.activity.getContentResolver().query(this.uri, this.projection, this.selection.toString(), null, null);
            if (cursor != null) {
                try {
                this.activity.getContentResolver().delete(this.uri, this.selection.toString(), null);
                // The path comes from the "_data" column of the first row; on an empty result
                // moveToFirst fails, the read throws, and the inner catch handles it.
                cursor.moveToFirst();
                try {
                    File file = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                    file.delete();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                } finally {
                    // Closed in finally, so a throwing delete still releases the cursor before its
                    // exception reaches the outer catch.
                    cursor.close();
                }
            }
            // Runs after a null cursor too, but is skipped when the query or delete throws.
            this.activity.getContentResolver().notifyChange(Uri.parse("content://media"), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LifecycleOwnerKt.getLifecycleScope(this.activity).launchWhenStarted(new RemoveAudioCompletion(this.activity, null));
        return Unit.INSTANCE;
    }
}
