/*
 * Activity and context helpers that set an Audio as the alarm sound or the ringtone, check that an
 * audio file exists, open the write-settings screen, show toasts and scale dimensions.
 * setAlarmAudio and setRingtoneAudio first check whether the app may write system settings; if it
 * may not, they show FileDialogFragment and stop. Otherwise they write the default sound through
 * RingtoneManager and then launch a small coroutine task on the activity's lifecycle scope. That
 * task shows a success or error toast.
 */
package app.ext;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;

import dialog.FileDialogFragment;
import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;
import com.videotoaudio.videotomp3.R;

import java.io.File;

import model.Audio;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ContextExKt {
    /**
     * Passes true to the callback only when audio is non-null and a file exists at audio.url. A
     * null audio gives false without touching the file system. The callback is called
     * synchronously, exactly once.
     */
    public static final void checkAudioFileExists(Audio audio, Function1 function1) {
        Boolean bool;
        if (audio != null) {
            String str = audio.url;
            bool = Boolean.valueOf(new File(str).exists());
        } else {
            bool = Boolean.FALSE;
        }
        function1.invoke(bool);
    }

    /**
     * Without the write-settings permission, only the dialog is shown, and no sound is set and no
     * toast appears.
     */
    public static final void setAlarmAudio(AppCompatActivity activity, Audio audio) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(audio, "audio");
        if (!Settings.System.canWrite(activity)) {
            FileDialogFragment dialogManager = new FileDialogFragment();
            FragmentManager dialogDialogManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(dialogDialogManager, "supportFragmentManager");
            dialogManager.show(dialogDialogManager, FileDialogFragment.class.getSimpleName());
            return;
        }

        String str = audio.url;
        Intrinsics.checkNotNullParameter(str, "path");
        Uri uri = audio.uri;
        Intrinsics.checkNotNullParameter(uri, "uri");
        // At most one of these flags can become true, because only one branch runs, and either one
        // being true counts as success.
        boolean attemptMethod1 = false;
        boolean attemptMethod2 = false;

        // Type 4 is RingtoneManager.TYPE_ALARM
        if (str.length() > 0) {
            // A non-empty path uses the audio's own uri, and the same uri string is also written
            // to the alarm_alert system setting. If either call throws, the attempt counts as
            // failed, even if the first call had already taken effect.
            try {
                RingtoneManager.setActualDefaultRingtoneUri(activity, 4, uri);
                android.content.ContentResolver contentResolver = activity.getContentResolver();
                String uriStr = uri.toString();
                Settings.System.putString(contentResolver, "alarm_alert", uriStr);
                attemptMethod1 = true;
            } catch (Throwable e) {
                attemptMethod1 = false;
            }
        } else {
            // An empty path ignores audio.uri and instead derives a content URI from the path part
            // of Settings.System.DEFAULT_RINGTONE_URI.
            File file = new File(String.valueOf(Settings.System.DEFAULT_RINGTONE_URI.getPath()));
            Uri contentUriForPath = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
            try {
                RingtoneManager.setActualDefaultRingtoneUri(activity, 4, contentUriForPath);
                attemptMethod2 = true;
            } catch (Throwable e) {
                attemptMethod2 = false;
            }
        }

        // launchWhenCreated defers the task until the activity's lifecycle is at least CREATED, so
        // the toast is tied to the activity's lifecycle.
        LifecycleOwnerKt.getLifecycleScope(activity).launchWhenCreated((attemptMethod1 || attemptMethod2) ? createAlarmDoneTask(activity, null) : createAlarmErrorTask(activity, null));
    }

    /**
     * Wraps the success toast in a SuspendLambda of arity 2 so that it can be launched on a
     * lifecycle scope; completion is null at every call site shown.
     */
    private static final Function2 createAlarmDoneTask(final AppCompatActivity activity, Continuation<?> completion) {
        final class AlarmDoneTask extends SuspendLambda implements Function2<Object, Object, Object> {
            AlarmDoneTask(Continuation<?> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Object invoke(Object scope, Object continuation) {
                // The scope argument is not used. A fresh instance is created for each invocation
                // and its body is run at once with Unit as the result.
                return ((AlarmDoneTask) (Object) create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows if the incoming result is a failure. The body never
                // suspends, so it returns Unit directly instead of COROUTINE_SUSPENDED.
                ResultKt.throwOnFailure(obj);
                showContextToast(activity, R.string.set_alarm_done);
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                // The value argument is ignored, and each create call returns a new instance bound
                // to the given continuation.
                return (Continuation<Unit>) (Continuation) new AlarmDoneTask(continuation);
            }
        }
        return new AlarmDoneTask(completion);
    }

    /**
     * Has the same shape as createAlarmDoneTask, but toasts the shared error_common string
     * instead.
     */
    private static final Function2 createAlarmErrorTask(final AppCompatActivity activity, Continuation<?> completion) {
        final class AlarmErrorTask extends SuspendLambda implements Function2<Object, Object, Object> {
            AlarmErrorTask(Continuation<?> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Object invoke(Object scope, Object continuation) {
                return ((AlarmErrorTask) (Object) create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                showContextToast(activity, R.string.error_common);
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new AlarmErrorTask(continuation);
            }
        }
        return new AlarmErrorTask(completion);
    }

    /**
     * Applies the same permission gate as setAlarmAudio, then delegates the actual write to
     * setRingtoneFromUri and reports its boolean result through a toast.
     */
    public static final void setRingtoneAudio(AppCompatActivity activity, Audio audio) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(audio, "audio");
        if (!Settings.System.canWrite(activity)) {
            FileDialogFragment dialogManager = new FileDialogFragment();
            FragmentManager dialogDialogManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(dialogDialogManager, "supportFragmentManager");
            dialogManager.show(dialogDialogManager, FileDialogFragment.class.getSimpleName());
            return;
        }

        boolean ringtoneSet = setRingtoneFromUri(activity, audio.url, audio.uri);

        LifecycleOwnerKt.getLifecycleScope(activity).launchWhenCreated(ringtoneSet ? createRingtoneDoneTask(activity, null) : createRingtoneErrorTask(activity, null));
    }

    /**
     * Has the same shape as the alarm tasks, with the set_ringtone_done string.
     */
    private static final Function2 createRingtoneDoneTask(final AppCompatActivity activity, Continuation<?> completion) {
        final class RingtoneDoneTask extends SuspendLambda implements Function2<Object, Object, Object> {
            RingtoneDoneTask(Continuation<?> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Object invoke(Object scope, Object continuation) {
                return ((RingtoneDoneTask) (Object) create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                showContextToast(activity, R.string.set_ringtone_done);
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new RingtoneDoneTask(continuation);
            }
        }
        return new RingtoneDoneTask(completion);
    }

    /**
     * Has the same shape as the other tasks and shows the same error_common string as the alarm
     * error path.
     */
    private static final Function2 createRingtoneErrorTask(final AppCompatActivity activity, Continuation<?> completion) {
        final class RingtoneErrorTask extends SuspendLambda implements Function2<Object, Object, Object> {
            RingtoneErrorTask(Continuation<?> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Object invoke(Object scope, Object continuation) {
                return ((RingtoneErrorTask) (Object) create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                showContextToast(activity, R.string.error_common);
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new RingtoneErrorTask(continuation);
            }
        }
        return new RingtoneErrorTask(completion);
    }

    /**
     * Casting the float from applyDimension to int drops any fraction, so a result of 10.5 becomes
     * 10.
     */
    public static final int fourDpToPx(final Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        return (int) TypedValue.applyDimension(1, 4.0f, context.getResources().getDisplayMetrics());
    }

    public static final void openWriteSettings(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
        // The package: URI points the settings screen at this app's own entry.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(268435456);
        try {
            // If starting the activity fails with an Exception, for example because no screen
            // handles this action, the user gets an error toast instead of a crash.
            context.startActivity(intent);
        } catch (Exception e) {
            showContextToast(context, R.string.error_common);
        }
    }

    /**
     * Returns true only when the RingtoneManager call did not throw. Unlike the alarm path, it
     * catches Exception rather than Throwable, and it writes no extra system setting. Failures are
     * logged at debug level with the exception message.
     */
    public static final boolean setRingtoneFromUri(Context context, String path, Uri uri) {
        boolean res = false;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(uri, "uri");
        // Type 1 is RingtoneManager.TYPE_RINGTONE
        if (path.length() > 0) {
            try {
                RingtoneManager.setActualDefaultRingtoneUri(context, 1, uri);
                res = true;
            } catch (Exception e) {
                Log.d("naoh", "setAsRingtone Error: " + e.getMessage());
            }

        } else {
            // An empty path falls back to a content URI built from DEFAULT_RINGTONE_URI's path,
            // ignoring the uri argument.
            File file = new File(String.valueOf(Settings.System.DEFAULT_RINGTONE_URI.getPath()));
            Uri contentUriForPath = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
            try {
                RingtoneManager.setActualDefaultRingtoneUri(context, 1, contentUriForPath);
                res = true;
            } catch (Exception e) {
                Log.d("naoh", "setAsRingtone Error: " + e.getMessage());
            }

        }

        return res;
    }

    /**
     * Behaves the same as showContextToast but skips the Kotlin null check on context.
     */
    public static final void showToast(Context context, int i) {
        Toast.makeText(context, context.getString(i), 0).show();
    }

    /**
     * Resolves the string resource through the given context before showing it, so the text
     * follows that context's configuration.
     */
    public static final void showContextToast(Context context, int i) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Toast.makeText(context, context.getString(i), 0).show();
    }
}
