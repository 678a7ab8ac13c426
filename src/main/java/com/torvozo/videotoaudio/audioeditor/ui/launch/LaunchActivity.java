/*
 * Runs the launch screen: builds the view binding, loads the two images, preloads ads and then
 * hands over after a fixed delay. initViews starts InitConfigCoroutine on an IO scope and posts a
 * LaunchDelayRunnable 3000 ms later on the main looper, and onDestroy removes that runnable if it
 * is still pending. The coroutine empties the app's files directory, then sets up Remote Config.
 * It applies a one-hour minimum fetch interval, loads key/value defaults from a bundled XML
 * resource and stores them. Last, it chains fetch and activate tasks that end in a
 * RemoteConfigFetchListener holding this activity.
 */
package com.torvozo.videotoaudio.audioeditor.ui.launch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.AdManager;

import java.util.Iterator;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import com.videotoaudio.videotomp3.R;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;

import databinding.ExitConfirmDialog;

import executor.DirectExecutor;

import app.ext.StringExKt;

import kotlin.io.FileTreeWalk;
import kotlin.io.FileWalkDirection;

import firebase.FirebaseAppRegistry;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.Executor;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import settings.AppPrefs;

import remoteconfig.ActivateContinuation;
import remoteconfig.ApplySettingsTask;
import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigComponent;
import remoteconfig.RemoteConfigSettings;

import remoteconfigdata.ConfigContainer;
import remoteconfigdata.FetchContinuation;

import ui.launch.base.HiltBaseActivity;
import ui.launch.base.LaunchDelayRunnable;
import ui.launch.base.RemoteConfigFetchListener;

import taskhelpers.NoOpContinuation;

import tasks.TaskResult;
import tasks.TaskUtils;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

@SuppressLint("CustomSplashScreen")
public final class LaunchActivity extends HiltBaseActivity {
    public static final int initialFlag;

    public AppPrefs sharePref;

    /**
     * Kept so onDestroy can cancel the delayed launch runnable posted in initViews.
     */
    private Handler launchHandler;
    private LaunchDelayRunnable pendingLaunch;

    @Override
    public final ViewBinding createBinding() {
        boolean attachToRoot = false;
        LayoutInflater inflater = this.getLayoutInflater();
        int layoutId = R.layout.activity_launch;
        ViewGroup root = null;
        View view = inflater.inflate(layoutId, root, attachToRoot);
        int viewId = R.id.imgLogo;
        AppCompatImageView imgLogo = (AppCompatImageView) ViewBindings.findChildViewById(view, viewId);
        if (imgLogo != null) {
            viewId = R.id.imgSplash;
            AppCompatImageView imgSplash = (AppCompatImageView) ViewBindings.findChildViewById(view, viewId);
            if (imgSplash != null) {
                ExitConfirmDialog binding = new ExitConfirmDialog((ConstraintLayout) view, imgLogo, imgSplash);
                return binding;
            }
        }

        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        // Glide loads are bound to this activity's lifecycle, so they stop when the activity is
        // destroyed.
        com.bumptech.glide.Glide.with(this)
                .load(R.drawable.icon)
                .into(((ExitConfirmDialog) this.getBinding()).imgSplash);
        com.bumptech.glide.Glide.with(this)
                .load(R.drawable.view_background)
                .into(((ExitConfirmDialog) this.getBinding()).imgLogo);
        AdManager adManager = this.adManager;

        // Starts loading ads at launch, during the fixed delay, so an interstitial has time to
        // load.
        adManager.preload(this);
        AppPrefs prefs = this.sharePref;

        StringExKt.unselectMatchingEffects(this, prefs);

        // The new scope is not tied to this activity, so the coroutine keeps running after the
        // activity is destroyed; the IO dispatcher keeps the file deletion and setup off the main
        // thread.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitConfigCoroutine((Continuation) null));
        Handler handler = new Handler(Looper.getMainLooper());
        LaunchDelayRunnable launchRunnable = new LaunchDelayRunnable(this);
        // 3000 ms is the fixed splash time; the runnable is posted on the main looper with this
        // activity.
        handler.postDelayed(launchRunnable, 3000L);
        this.launchHandler = handler;
        this.pendingLaunch = launchRunnable;
    }

    @Override
    public void onDestroy() {
        // The null check covers a destroy before initViews set these fields; removing the callback
        // stops the runnable from running against a destroyed activity.
        if (launchHandler != null && pendingLaunch != null) {
            launchHandler.removeCallbacks(pendingLaunch);
        }
        super.onDestroy();
    }

    static {
        initialFlag = 0;
    }

    @DebugMetadata(c = "com.torvozo.videotoaudio.audioeditor.ui.launch.LaunchActivity$initConfig$1", f = "LaunchActivity.kt", l = {}, m = "invokeSuspend")
    final class InitConfigCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

        @Override
        public final Object invokeSuspend(Object $result) {
            DirectExecutor directExecutor = DirectExecutor.INSTANCE;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure($result);
            int flag = initialFlag;
            LaunchActivity activity = LaunchActivity.this;
            // Clears everything stored in the app's files directory
            File filesDir = new File(activity.getFilesDir().getAbsolutePath());
            // listFiles can return null on an I/O error, which is treated the same as an empty
            // directory, so nothing is deleted.
            if (filesDir.isDirectory()) {
                File[] files = filesDir.listFiles();
                if (files != null && files.length != 0) {
                    for (File file : files) {
                        if (file.isFile()) {
                            file.delete();
                        }

                        if (file.isDirectory()) {
                            // Deletes the directory tree bottom-up
                            FileWalkDirection direction = FileWalkDirection.BOTTOM_UP;
                            // Bottom-up order deletes children before their parent, because
                            // File.delete fails on a directory that is not empty.
                            FileTreeWalk walk = new FileTreeWalk(file, direction);
                            Iterator iterator = walk.iterator();
                            boolean deleted = true;
                            while (iterator.hasNext()) {
                                File entry = (File) iterator.next();
                                // An entry that is already gone counts as deleted, and a failed
                                // delete does not stop the walk.
                                deleted = (entry.delete() || !entry.exists()) && deleted;
                            }
                        }
                    }
                }
            }

            RemoteConfig remoteConfig = FirebaseAppRegistry.getInstance().get(RemoteConfigComponent.class).getDefaultConfig();
            RemoteConfigSettings.Builder settingsBuilder = new RemoteConfigSettings.Builder();
            long configRealTime = 3600L;
            // 3600 seconds is one hour between fetches.
            settingsBuilder.minimumFetchIntervalInSeconds = configRealTime;
            RemoteConfigSettings settings = new RemoteConfigSettings(settingsBuilder);
            ApplySettingsTask applySettings = new ApplySettingsTask(remoteConfig, settings);
            Executor executor = remoteConfig.executor;
            // Applies the settings on the config's own executor; the returned task is not awaited,
            // so the code below goes on at once.
            TaskUtils.callAsync(applySettings, executor);
            Context context = remoteConfig.context;
            // Reads the key/value defaults from the bundled XML resource
            HashMap defaults = new HashMap<>();
            XmlResourceParser parser = null;
            try {
                Resources res = context.getResources();
                // With no resources, defaults stays empty, and an empty defaults container is
                // still built and stored below.
                if (res == null) {
                    Log.e("FirebaseRemoteConfig",
                            "Could not find the resources of the current context while trying to set defaults from an XML.");
                } else {
                    // Expects entries shaped as entry, key, value: for example an entry with key k
                    // and value v adds k→v to defaults. key and value are reset at each closing
                    // entry tag, so an entry without a value logs a warning and is dropped rather
                    // than borrowing the previous entry's value. tagName is cleared at every end
                    // tag, so text between elements is ignored.
                    parser = res.getXml(R.xml.filebase_default_config);
                    int eventType = parser.getEventType();
                    String tagName = null;
                    String key = null;
                    String value = null;
                    for (; eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                        if (eventType == XmlPullParser.START_TAG) {
                            tagName = parser.getName();
                        } else if (eventType == XmlPullParser.END_TAG) {
                            if (parser.getName().equals("entry")) {
                                if (key != null && value != null) {
                                    defaults.put(key, value);
                                } else {
                                    Log.w("FirebaseRemoteConfig",
                                            "An entry in the defaults XML has an invalid key and/or value tag.");
                                }
                                key = null;
                                value = null;
                            }
                            tagName = null;
                        } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                            switch (tagName) {
                                case "key":
                                    key = parser.getText();
                                    break;
                                case "value":
                                    value = parser.getText();
                                    break;
                                default:
                                    Log.w("FirebaseRemoteConfig",
                                            "Encountered an unexpected tag while parsing the defaults XML.");
                                    break;
                            }
                        }
                    }
                }
            } catch (XmlPullParserException | IOException exception) {
                // Entries read before a parse error stay in defaults; the finally block closes the
                // parser on every path.
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", exception);
            } finally {
                if (parser != null) {
                    parser.close();
                }
            }

            // The label lets a JSON failure skip storing defaults without leaving the method, so
            // the fetch below still runs.
            applyDefaults:
            {
                ConfigContainer defaultsConfig;
                try {
                    Date defaultFetchTime = ConfigContainer.DEFAULT_FETCH_TIME;
                    new JSONObject();
                    Date fetchTime = ConfigContainer.DEFAULT_FETCH_TIME;
                    JSONArray emptyArray = new JSONArray();
                    JSONObject emptyObject = new JSONObject();
                    JSONArray otherEmptyArray = new JSONArray();
                    JSONObject defaultsJson = new JSONObject(defaults);
                    defaultsConfig = new ConfigContainer(defaultsJson, fetchTime, emptyArray, emptyObject, 0L, otherEmptyArray);
                } catch (JSONException exception) {
                    Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", exception);
                    TaskUtils.forResult(null);
                    break applyDefaults;
                }

                // Stores the container through defaultConfigsCache; the no-op continuation runs on
                // DirectExecutor, on whichever thread completes the store.
                remoteConfig.defaultConfigsCache.e(defaultsConfig).onSuccessTask(directExecutor, new NoOpContinuation());
            }

            com.google.firebase.remoteconfig.internal.b_2 fetchHandler = remoteConfig.fetchHandler;
            com.google.firebase.remoteconfig.internal.c_2 metadataClient = fetchHandler.g;
            long defaultInterval = com.google.firebase.remoteconfig.internal.b_2.i;
            // Reads the interval stored under this key, falling back to b_2.i. Because the
            // settings task above is not awaited, the one-hour value may not be stored yet.
            long minimumFetchInterval = metadataClient.a.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
            // Copies the handler's header map so that adding the fetch-type header leaves
            // fetchHandler.h unchanged.
            HashMap headers = new HashMap<>(fetchHandler.h);
            headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
            TaskResult installationIdTask = fetchHandler.e.b();
            FetchContinuation fetchCall = new FetchContinuation(fetchHandler, minimumFetchInterval, headers);
            // Each onSuccessTask step is skipped once an earlier task fails. The complete listener
            // fires on success and failure alike, so RemoteConfigFetchListener always receives the
            // activity and config.
            installationIdTask.continueWithTask(fetchHandler.c, fetchCall)
                    .onSuccessTask(directExecutor, new androidx.datastore.preferences.protobuf.e_2())
                    .onSuccessTask(executor, new ActivateContinuation(remoteConfig))
                    .addOnCompleteListener(new RemoteConfigFetchListener(activity, remoteConfig));
            // Returns without waiting: the task chain finishes on its own executors after this
            // coroutine has ended.
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation create(Object value, Continuation completion) {
            return new InitConfigCoroutine(completion);
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            // Each call makes a fresh instance bound to the given continuation and runs its body
            // with Unit as the prior result.
            return ((InitConfigCoroutine) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }

        InitConfigCoroutine(Continuation completion) {
            super(2, completion);
        }
    }
}
