/*
 * Plays one video handed over in the intent with ExoPlayer and offers sharing and deletion around
 * it. initViews reads the video and shows the error layout when the video is absent or its file is
 * gone. Otherwise it builds and prepares a paused player and starts a 300 ms timer that posts
 * VideoDeferredStartTask to the UI thread. The lazily built audio focus manager gates
 * startPlayback and pauses playback through PlayerControlCallback, while onPause and onDestroy
 * pause or release the player, the focus manager and the timer. Confirming the notice dialog
 * launches RemoveVideoEntriesCoroutine for the video's id and then returns to the home screen.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.preview;

import actions.DeleteClickListener;
import actions.FacebookClickListener;
import actions.InstagramClickListener;
import actions.TwitterClickListener;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.audiofocus.AudioFocusManager;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.internal.ads.gc1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import com.videotoaudio.videotomp3.R;

import app.audioplayer.InjectableActivity;
import app.audioplayer.RemoveVideoEntriesCoroutine;
import app.audioplayer.VideoDeferredStartTask;
import app.audioplayer.VideoPlayerEventListener;
import common.YoutubeClickListener;

import databinding.ActivityPreviewVideoBinding;

import app.dialog2.CommonNoticeDialog;

import app.ext.ViewExKt;

import app.audio.AudioFileHelper;

import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import menu.MoreClickListener;

import model.Video;

import navigation.BackClickListener;
import navigation.FinishClickListener;

import kotlin.Lazy;
import kotlin.LazyKt;

import playback.ToggleClickListener;

import results.ResultCallbackHandler;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;

/**
 * Activity that previews the video passed in "arg_video". It provides playback, share buttons and
 * deletion. It implements the dialog listener so that the notice dialog's right button reaches
 * onConfirm.
 */
public final class PreviewVideoActivity extends InjectableActivity implements CommonNoticeDialog.CommonNoticeDialogListener {
    public static final int DEFAULT_INDEX = 0;

    public final ActivityResultLauncher<androidx.activity.result.IntentSenderRequest> resultLauncher;
    /**
     * Holds the AudioFocusManager, which is built on the first getValue. That happens in
     * startPlayback or onDestroy, so onDestroy builds the manager even when playback never
     * started, just to release it.
     */
    public final Lazy focusManager;
    /**
     * One background timer drives the periodic tick. It is cancelled in onDestroy, and a cancelled
     * java.util.Timer cannot be scheduled again.
     */
    public final Timer timer;
    /**
     * Runs on the timer's own thread, so it only hands its work to the main thread through
     * runOnUiThread.
     */
    public final TimerTask tickRunnable;
    /**
     * Null until initViews builds it for an existing file, and null again after onDestroy releases
     * it. The methods here check for null before they use it.
     */
    public ExoPlayer player;
    /**
     * The video parsed from the intent extra. It is null when the extra is absent or of another
     * type, and then onConfirm does nothing.
     */
    public Video video;

    public PreviewVideoActivity() {
        // Registered in the constructor because the Activity Result API requires registration
        // before the activity reaches STARTED. Its results go to ResultCallbackHandler.
        ActivityResultLauncher registerForActivityResult = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult(), new ResultCallbackHandler(this));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul\u2026)\n            }\n        }");
        this.resultLauncher = registerForActivityResult;

        // Creates the audio focus manager lazily and routes its focus events to the player.
        final class FocusManagerInitializer extends Lambda implements Function0 {
            FocusManagerInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                PreviewVideoActivity activity = PreviewVideoActivity.this;
                AudioFocusManager manager = new AudioFocusManager(activity);
                // The listener is set before the manager is returned, so focus changes after the
                // very first request already reach PlayerControlCallback.
                manager.listener = new PlayerControlCallback(activity);
                return manager;
            }
        }
        this.focusManager = LazyKt.lazy(new FocusManagerInitializer());
        this.timer = new Timer();
        this.tickRunnable = new TimerTask() {
            @Override
            public final void run() {
                PreviewVideoActivity.this.runOnUiThread(new VideoDeferredStartTask(PreviewVideoActivity.this));
            }
        };
    }

    /**
     * Resumes only when a player exists, it is not already playing and audio focus is granted; a
     * refused focus request leaves playback paused. Because the focus request comes last in the
     * condition, focus is never requested when the first two checks fail. btnToggle activated
     * means paused, so it is cleared once playback starts.
     */
    public final void startPlayback() {
        ExoPlayer player = this.player;
        if (player == null || player.isPlaying() || !((AudioFocusManager) this.focusManager.getValue()).requestFocus()) {
            return;
        }
        player.play();
        ((ActivityPreviewVideoBinding) getBinding()).btnToggle.setActivated(false);
    }

    /**
     * Pauses only a player that is playing and marks btnToggle activated, the same paused look
     * that initViews and onPause use. Audio focus is not given up here, so a later onGain can
     * resume.
     */
    public final void pausePlayback() {
        ExoPlayer player = this.player;
        if (player == null || !player.isPlaying()) {
            return;
        }
        player.pause();
        ((ActivityPreviewVideoBinding) getBinding()).btnToggle.setActivated(true);
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflates without a parent. Each view is then looked up by id in turn while i holds the
        // id being checked, so the first missing view is the one named in the exception.
        View inflate = getLayoutInflater().inflate(R.layout.activity_preview_video, null, false);
        int i = R.id.btnBack;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.btnBack);
        if (frameLayout != null) {
            i = R.id.btnDelete;
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.btnDelete);
            if (frameLayout2 != null) {
                i = R.id.btnFacebook;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.btnFacebook);
                if (linearLayout != null) {
                    i = R.id.btnFinish;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.btnFinish);
                    if (textView != null) {
                        i = R.id.btnIns;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.btnIns);
                        if (linearLayout2 != null) {
                            i = R.id.btnMore;
                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.btnMore);
                            if (linearLayout3 != null) {
                                i = R.id.btnToggle;
                                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.btnToggle);
                                if (appCompatImageView != null) {
                                    i = R.id.btnTwitter;
                                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.btnTwitter);
                                    if (linearLayout4 != null) {
                                        i = R.id.btnYoutube;
                                        LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.btnYoutube);
                                        if (linearLayout5 != null) {
                                            i = R.id.exoPlayer;
                                            PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(inflate, R.id.exoPlayer);
                                            if (playerView != null) {
                                                i = R.id.layoutError;
                                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.layoutError);
                                                if (constraintLayout != null) {
                                                    i = R.id.layoutHeader;
                                                    // layoutHeader and layoutShare must be present, but
                                                    // they are not passed to the binding.
                                                    if ((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.layoutHeader) != null) {
                                                        i = R.id.layoutShare;
                                                        if ((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layoutShare) != null) {
                                                            i = R.id.seekBar;
                                                            SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(inflate, R.id.seekBar);
                                                            if (seekBar != null) {
                                                                i = R.id.tvEndTime;
                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvEndTime);
                                                                if (textView2 != null) {
                                                                    i = R.id.tvError;
                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvError);
                                                                    if (textView3 != null) {
                                                                        i = R.id.tvStartTime;
                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvStartTime);
                                                                        if (textView4 != null) {
                                                                            i = R.id.tvVideoName;
                                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvVideoName);
                                                                            if (textView5 != null) {
                                                                                return new ActivityPreviewVideoBinding((ConstraintLayout) inflate, frameLayout, frameLayout2, linearLayout, textView, linearLayout2, linearLayout3, appCompatImageView, linearLayout4, linearLayout5, playerView, constraintLayout, seekBar, textView2, textView3, textView4, textView5);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if btnIns is absent, i is
        // R.id.btnIns and the message carries that resource name.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ((AudioFocusManager) this.focusManager.getValue()).release();
        // Setting player to null after release means a progress update that is still pending sees
        // no player and shows position 0.
        ExoPlayer player = this.player;
        if (player != null) {
            player.release();
            this.player = null;
        }
        // Cancelling stops further ticks, but a task already posted to the UI thread can still
        // run.
        this.timer.cancel();
    }

    @Override
    public final void initViews(Bundle bundle) {
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        Parcelable parcelableExtra;
        // API 33 adds the typed getParcelableExtra. Older versions use the untyped call, and any
        // value that is not a Video is dropped to null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            parcelableExtra = intent.getParcelableExtra("arg_video", Video.class);
        } else {
            Parcelable legacyExtra = intent.getParcelableExtra("arg_video");
            parcelableExtra = legacyExtra instanceof Video ? legacyExtra : null;
        }
        Video video = (Video) parcelableExtra;
        this.video = video;
        // With no video, the error layout is shown and player setup is skipped, so player stays
        // null.
        if (video == null) {
            ConstraintLayout constraintLayout = ((ActivityPreviewVideoBinding) getBinding()).layoutError;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.layoutError");
            ViewExKt.setVisible(constraintLayout);
            return;
        }
        String rootPath = AudioFileHelper.ROOT_PATH;
        // A missing file also shows the error layout, with the file-not-exists text. The video
        // field stays set, so onConfirm can still act on it.
        if (!AudioFileHelper.exists(video.getUrl())) {
            ConstraintLayout constraintLayout2 = ((ActivityPreviewVideoBinding) getBinding()).layoutError;
            Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.layoutError");
            ViewExKt.setVisible(constraintLayout2);
            ((ActivityPreviewVideoBinding) getBinding()).tvError.setText(R.string.file_not_exists);
            return;
        }
        ConstraintLayout constraintLayout3 = ((ActivityPreviewVideoBinding) getBinding()).layoutError;
        Intrinsics.checkNotNullExpressionValue(constraintLayout3, "binding.layoutError");
        ViewExKt.setGone(constraintLayout3);
        Video video2 = this.video;
        Intrinsics.checkNotNull(video2);
        ((ActivityPreviewVideoBinding) getBinding()).tvVideoName.setText(video2.name);
        // duration sets both the end-time label and the seek bar maximum. Seek bar progress goes
        // straight to seekTo, which takes milliseconds, so duration is used as milliseconds.
        int i = video2.duration;
        ((ActivityPreviewVideoBinding) getBinding()).tvEndTime.setText(gc1.d(i));
        ((ActivityPreviewVideoBinding) getBinding()).seekBar.setMax(i);
        Video video3 = this.video;
        Intrinsics.checkNotNull(video3);
        MediaItem mediaItem = MediaItem.fromUri(video3.uri);
        this.player = new ExoPlayer.Builder(this).build();
        ((ActivityPreviewVideoBinding) getBinding()).btnToggle.setActivated(true);
        ExoPlayer player = this.player;
        Intrinsics.checkNotNull(player);
        player.setMediaItem(mediaItem);
        // Keeps prepare from starting playback by itself.
        player.setPlayWhenReady(false);
        player.addAnalyticsListener(new VideoPlayerEventListener(player, this));
        ((ActivityPreviewVideoBinding) getBinding()).exoPlayer.setPlayer(this.player);
        ((ActivityPreviewVideoBinding) getBinding()).exoPlayer.requestFocus();
        ExoPlayer player2 = this.player;
        if (player2 != null) {
            player2.prepare();
        }
        // The first tick comes after 300 ms and the rest follow every 300 ms at a fixed rate. For
        // example, the task runs about 33 times in 10 seconds until onDestroy cancels the timer.
        this.timer.scheduleAtFixedRate(this.tickRunnable, 300L, 300L);
    }

    @Override
    public final void onPause() {
        super.onPause();
        ExoPlayer player = this.player;
        if (player != null) {
            player.pause();
        }
        AppCompatImageView appCompatImageView = ((ActivityPreviewVideoBinding) getBinding()).btnToggle;
        ExoPlayer player2 = this.player;
        appCompatImageView.setActivated(player2 != null && !player2.isPlaying());
    }

    @Override
    public final void onConfirm() {
        final Video video = this.video;
        if (video != null) {
            // Removes the video's media store entry, then reports success on the lifecycle scope.
            @DebugMetadata(c = "com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewVideoActivity$onButtonRightClick$1$1", f = "PreviewVideoActivity.kt", l = {}, m = "invokeSuspend")
            final class DeleteVideoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
                DeleteVideoCoroutine(Continuation<? super DeleteVideoCoroutine> continuation) {
                    super(2, (Continuation) continuation);
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return ((DeleteVideoCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                }

                @Override
                public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                    return (Continuation<Unit>) (Continuation) new DeleteVideoCoroutine((Continuation) continuation);
                }

                @Override
                public final Object invokeSuspend(Object obj) {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    long id = video.id;
                    int i = PreviewVideoActivity.DEFAULT_INDEX;
                    PreviewVideoActivity previewVideoActivity = PreviewVideoActivity.this;
                    // Asks for the _id and _data columns.
                    String[] projection = {"_id", "_data"};
                    // Matches only this video's id; for example, id 42 gives _id IN (42).
                    StringBuilder selection = new StringBuilder().append("_id IN (").append(id).append(")");
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveVideoEntriesCoroutine(previewVideoActivity, projection, selection, null));
                    // launchWhenCreated runs DeleteFileAction on the main thread once the
                    // lifecycle is at least CREATED. It is cancelled if the activity is destroyed
                    // first.
                    LifecycleOwnerKt.getLifecycleScope(previewVideoActivity).launchWhenCreated(new DeleteFileAction(previewVideoActivity, null));
                    return Unit.INSTANCE;
                }
            }
            // A new scope is made on each confirm, so this work is not cancelled when the activity
            // finishes or is destroyed.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteVideoCoroutine(null));
        }
    }

    @Override
    public final void setupObservers() {
        ((ActivityPreviewVideoBinding) getBinding()).btnBack.setOnClickListener(new BackClickListener(3, this));
        ((ActivityPreviewVideoBinding) getBinding()).btnFinish.setOnClickListener(new FinishClickListener(3, this));
        ((ActivityPreviewVideoBinding) getBinding()).btnDelete.setOnClickListener(new DeleteClickListener(1, this));
        ((ActivityPreviewVideoBinding) getBinding()).btnFacebook.setOnClickListener(new FacebookClickListener(1, this));
        ((ActivityPreviewVideoBinding) getBinding()).btnIns.setOnClickListener(new InstagramClickListener(2, this));
        ((ActivityPreviewVideoBinding) getBinding()).btnTwitter.setOnClickListener(new TwitterClickListener(2, this));
        ((ActivityPreviewVideoBinding) getBinding()).btnYoutube.setOnClickListener(new YoutubeClickListener(0, this));
        ((ActivityPreviewVideoBinding) getBinding()).btnMore.setOnClickListener(new MoreClickListener(this, 2));
        ((ActivityPreviewVideoBinding) getBinding()).btnToggle.setOnClickListener(new ToggleClickListener(1, this));
        ((ActivityPreviewVideoBinding) getBinding()).seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
            }

            @Override
            public final void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                // Only user drags seek. Progress set by ProgressUpdateAction arrives with fromUser
                // false, so the periodic update does not feed back into seekTo.
                if (fromUser) {
                    ExoPlayer player = PreviewVideoActivity.this.player;
                    if (player != null) {
                        player.seekTo(i);
                    }
                }
            }
        });
    }
}
