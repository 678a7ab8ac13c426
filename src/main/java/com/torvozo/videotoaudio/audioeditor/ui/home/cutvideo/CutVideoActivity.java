/*
 * Lets the user pick a start and end point inside a video passed in the launching intent, previews
 * it in an ExoPlayer, and hands the chosen range to an export screen. initViews reads the video,
 * fills the labels, and builds and prepares the player. It then starts a 300 ms timer whose task
 * launches a TickCoroutine, which keeps the seek bar and trimmer cursor in step with playback and
 * loops it inside the range. startMs and endMs are the shared selection state: the step buttons,
 * the hold-to-repeat runnable and the tick read or write them. updateStartLabel and updateEndLabel
 * keep the labels, the export button and the player position consistent with them. Export opens a
 * re-encode option dialog, and onOptionSelected packs the range into a CutVideoInfo and passes an
 * ExportLauncher to executeWithAd.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.cutvideo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LifecycleOwnerKt;

import app.base.BaseDialogFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.internal.ads.gc1;
import com.videotoaudio.videotomp3.R;
import com.torvozo.videotoaudio.audioeditor.ui.home.cutvideo.fragment.ExportCutVideoActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.customview.VideoTrimmer;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.CutVideoTouchListener;
import app.export3.EmptyPlayerEventListener;
import app.ui.listeners.EndAddLongClickListener;
import app.ui.listeners.EndSubLongClickListener;
import app.ui.listeners.InjectableActivity;
import app.ui.listeners.PlayToggleClickListener;
import app.ui.listeners.PlaybackClickListener;
import app.ui.listeners.ShareClickListener;
import app.ui.listeners.ShareDialogClickListener;
import app.ui.listeners.SliderListener;
import app.ui.listeners.StartAddLongClickListener;
import app.ui.listeners.StartSubLongClickListener;
import app.ui.listeners.ToolbarClickListener;

import databinding.ActivityCutVideoBinding;
import databinding.DialogRecodeOptionBinding;
import databinding.LayoutAdBinding;

import app.dialog2.RecodeOptionDialog;

import app.ext.ViewExKt;

import model.CutVideoInfo;
import model.Video;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;

import java.util.Timer;
import java.util.TimerTask;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBindings;
import kotlin.Unit;

public final class CutVideoActivity extends InjectableActivity implements RecodeOptionDialog.OptionListener {
    public static final int INITIAL_BUFFER_MS;
    /**
     * Created lazily on the main looper by startRepeat; onDestroy removes whatever is still posted
     * to it.
     */
    public Handler handler;
    /**
     * Selection start, in the same unit as player positions and the video duration; it begins at
     * 0, and the tick coroutine uses it as the loop-back point.
     */
    public int startMs;
    /**
     * Selection end; initViews sets it to the full duration, so a freshly opened screen selects
     * the whole video.
     */
    public int endMs;
    /**
     * Null until initViews reads the intent; every step method checks it first, so they do nothing
     * if no video was passed.
     */
    public Video video;
    /**
     * Resolved on the first getValue call through the store, factory and extras providers built in
     * the constructor; it holds the repeating flag that startRepeat sets and HoldRepeater checks.
     */
    public final ViewModelLazy viewModel;
    /**
     * Built in initViews and released in release; it stays null if initViews returned early, which
     * is why every use is null-checked.
     */
    public ExoPlayer player;
    /**
     * Scheduled once in initViews at a fixed 300 ms rate and cancelled in release; a
     * java.util.Timer cannot be scheduled again after cancel.
     */
    public final Timer tickTimer;
    /**
     * Runs on the Timer's own background thread, so it does no UI work itself and only launches a
     * TickCoroutine in the activity's lifecycle scope.
     */
    public final TimerTask tickTask;
    @SuppressLint("ClickableViewAccessibility")
    public final CutVideoTouchListener touchListener;

    static {
        INITIAL_BUFFER_MS = 0;
    }

    public CutVideoActivity() {
        ViewModelFactoryProvider factoryProducer = new ViewModelFactoryProvider(this);
        // ViewModelLazy only calls these providers on the first getValue, so building them here
        // with this does not yet touch the activity's store, factory or extras.
        this.viewModel = new ViewModelLazy<>(
                Reflection.getOrCreateKotlinClass(CutVideoViewModel.class),
                new ViewModelStoreProvider(this),
                factoryProducer,
                new CreationExtrasProvider(this));
        this.tickTimer = new Timer();
        this.tickTask = new TimerTask() {
            @Override
            public final void run() {
                CutVideoActivity activity = CutVideoActivity.this;
                // launchWhenCreated runs the tick on the lifecycle scope's main dispatcher, and
                // only while the lifecycle is at least CREATED, so the binding and player are
                // touched on the UI thread.
                LifecycleOwnerKt.getLifecycleScope(activity).launchWhenCreated(new TickCoroutine(activity, null));
            }
        };
        this.touchListener = new CutVideoTouchListener(this);
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflates without a parent and then looks up each required child in turn. id is updated
        // before each lookup, so if any lookup returns null the exception below names that view.
        View inflate = getLayoutInflater().inflate(R.layout.activity_cut_video, null, false);
        int id = R.id.btnBack;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.btnBack);
        if (frameLayout != null) {
            id = R.id.btnEndAdd;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.btnEndAdd);
            if (appCompatImageView != null) {
                id = R.id.btnEndSub;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.btnEndSub);
                if (appCompatImageView2 != null) {
                    id = R.id.btnExport;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.btnExport);
                    if (textView != null) {
                        id = R.id.btnStartAdd;
                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.btnStartAdd);
                        if (appCompatImageView3 != null) {
                            id = R.id.btnStartSub;
                            AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.btnStartSub);
                            if (appCompatImageView4 != null) {
                                id = R.id.btnToggle;
                                AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.btnToggle);
                                if (appCompatImageView5 != null) {
                                    id = R.id.exoPlayer;
                                    PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(inflate, R.id.exoPlayer);
                                    if (playerView != null) {
                                        id = R.id.layoutAd;
                                        View layoutAdView = ViewBindings.findChildViewById(inflate, R.id.layoutAd);
                                        if (layoutAdView != null) {
                                            LayoutAdBinding layoutAdBinding = LayoutAdBinding.bind(layoutAdView);
                                            id = R.id.layoutControl;
                                            // The containers from layoutControl to layoutTotalTime
                                            // are only checked for presence; they are not passed
                                            // to the binding.
                                            if (((CardView) ViewBindings.findChildViewById(inflate, R.id.layoutControl)) != null) {
                                                id = R.id.layoutCut;
                                                if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.layoutCut)) != null) {
                                                    id = R.id.layoutEndTime;
                                                    if (((CardView) ViewBindings.findChildViewById(inflate, R.id.layoutEndTime)) != null) {
                                                        id = R.id.layoutHeader;
                                                        if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.layoutHeader)) != null) {
                                                            id = R.id.layoutStartTime;
                                                            if (((CardView) ViewBindings.findChildViewById(inflate, R.id.layoutStartTime)) != null) {
                                                                id = R.id.layoutTime;
                                                                if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.layoutTime)) != null) {
                                                                    id = R.id.layoutTotalTime;
                                                                    if (((CardView) ViewBindings.findChildViewById(inflate, R.id.layoutTotalTime)) != null) {
                                                                        id = R.id.seekBar;
                                                                        SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(inflate, R.id.seekBar);
                                                                        if (seekBar != null) {
                                                                            id = R.id.tvEndTime;
                                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvEndTime);
                                                                            if (textView2 != null) {
                                                                                id = R.id.tvEndTimeCut;
                                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvEndTimeCut);
                                                                                if (textView3 != null) {
                                                                                    id = R.id.tvStartTime;
                                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvStartTime);
                                                                                    if (textView4 != null) {
                                                                                        id = R.id.tvStartTimeCut;
                                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvStartTimeCut);
                                                                                        if (textView5 != null) {
                                                                                            id = R.id.tvTotalTime;
                                                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTotalTime);
                                                                                            if (textView6 != null) {
                                                                                                id = R.id.tvVideoDuration;
                                                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvVideoDuration);
                                                                                                if (textView7 != null) {
                                                                                                    id = R.id.tvVideoName;
                                                                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvVideoName);
                                                                                                    if (textView8 != null) {
                                                                                                        id = R.id.videoTrimmer;
                                                                                                        VideoTrimmer videoTrimmer = (VideoTrimmer) ViewBindings.findChildViewById(inflate, R.id.videoTrimmer);
                                                                                                        if (videoTrimmer != null) {
                                                                                                            // Reached only when every required view was found;
                                                                                                            // the inflated root is cast to ConstraintLayout.
                                                                                                            return new ActivityCutVideoBinding((ConstraintLayout) inflate, frameLayout, appCompatImageView, appCompatImageView2, textView, appCompatImageView3, appCompatImageView4, appCompatImageView5, playerView, layoutAdBinding, seekBar, textView2, textView3, textView4, textView5, textView6, textView7, textView8, videoTrimmer);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every null lookup falls through to here, with id still holding the view that was not
        // found.
        String string = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        Video provideDummyVideo;
        // API 33 and above use the typed getParcelableExtra. Older versions use the untyped one,
        // and the instanceof test turns an extra of any other type into null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            provideDummyVideo = intent.getParcelableExtra("arg_video", Video.class);
        } else {
            Parcelable parcelableExtra = intent.getParcelableExtra("arg_video");
            provideDummyVideo = (Video) (parcelableExtra instanceof Video ? parcelableExtra : null);
        }
        this.video = provideDummyVideo;
        // Without a video the screen closes at once and nothing below runs, so neither the player
        // nor the tick timer is created.
        if (provideDummyVideo == null) {
            finish();
            return;
        }
        // The duration becomes the seek bar maximum and the selection end. Because the tick feeds
        // player positions into setProgress, the seek bar, the player and startMs/endMs all share
        // one unit.
        int i = provideDummyVideo.duration;
        ((ActivityCutVideoBinding) getBinding()).tvEndTime.setText(gc1.d(i));
        ((ActivityCutVideoBinding) getBinding()).tvVideoDuration.setText(gc1.d(i));
        ((ActivityCutVideoBinding) getBinding()).seekBar.setMax(i);
        ((ActivityCutVideoBinding) getBinding()).tvVideoName.setText(provideDummyVideo.name);
        // startMs keeps its initial 0, so the initial selection spans the whole video.
        this.endMs = i;
        ((ActivityCutVideoBinding) getBinding()).videoTrimmer.setVideo(provideDummyVideo);
        ((ActivityCutVideoBinding) getBinding()).tvEndTime.setText(gc1.d(i));
        ((ActivityCutVideoBinding) getBinding()).tvEndTimeCut.setText(gc1.a(i));
        ((ActivityCutVideoBinding) getBinding()).tvTotalTime.setText(gc1.a(i));
        ((ActivityCutVideoBinding) getBinding()).videoTrimmer.listener = new SliderListener(this);
        Video video = this.video;
        Intrinsics.checkNotNull(video);
        // The checkNotNull cannot fail here, because a null video already returned above.
        MediaItem mediaItem = MediaItem.fromUri(video.uri);
        this.player = new ExoPlayer.Builder(this).build();

        ((ActivityCutVideoBinding) getBinding()).btnToggle.setActivated(true);
        final ExoPlayer preparedPlayer = this.player;
        if (preparedPlayer != null) {
            preparedPlayer.setMediaItem(mediaItem);
            // With playWhenReady false, prepare below loads the media without starting playback.
            preparedPlayer.setPlayWhenReady(false);
            EmptyPlayerEventListener listener4 = new EmptyPlayerEventListener();
            preparedPlayer.addAnalyticsListener(listener4);
        }
        ((ActivityCutVideoBinding) getBinding()).exoPlayer.setPlayer(this.player);
        ((ActivityCutVideoBinding) getBinding()).exoPlayer.requestFocus();
        ExoPlayer createdPlayer = this.player;
        if (createdPlayer != null) {
            createdPlayer.prepare();
        }
        // The first tick comes after 300 ms and then every 300 ms, each launching a fresh
        // TickCoroutine. Scheduling the same TimerTask twice throws IllegalStateException, so
        // initViews must run at most once per instance.
        this.tickTimer.scheduleAtFixedRate(this.tickTask, 300L, 300L);
    }

    @Override
    public final void setupListeners() {
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void setupObservers() {
        ((ActivityCutVideoBinding) getBinding()).btnBack.setOnClickListener(new ActionClickListener(this, 0));
        ((ActivityCutVideoBinding) getBinding()).btnToggle.setOnClickListener(new PlayToggleClickListener(this, 0));
        ((ActivityCutVideoBinding) getBinding()).seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                // Only user drags seek the player. The tick coroutine also calls setProgress every
                // 300 ms, and without this check each of those updates would issue its own seek.
                if (z) {
                    ExoPlayer currentPlayer = CutVideoActivity.this.player;
                    if (currentPlayer != null) {
                        currentPlayer.seekTo(i);
                    }
                }
            }

            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
            }
        });
        ((ActivityCutVideoBinding) getBinding()).btnStartAdd.setOnTouchListener(this.touchListener);
        ((ActivityCutVideoBinding) getBinding()).btnStartSub.setOnTouchListener(this.touchListener);
        ((ActivityCutVideoBinding) getBinding()).btnEndAdd.setOnTouchListener(this.touchListener);
        ((ActivityCutVideoBinding) getBinding()).btnEndSub.setOnTouchListener(this.touchListener);
        ((ActivityCutVideoBinding) getBinding()).btnStartAdd.setOnClickListener(new ToolbarClickListener(this, 0));
        ((ActivityCutVideoBinding) getBinding()).btnStartAdd.setOnLongClickListener(new StartAddLongClickListener(this));
        ((ActivityCutVideoBinding) getBinding()).btnStartSub.setOnClickListener(new PlaybackClickListener(this, 0));
        ((ActivityCutVideoBinding) getBinding()).btnStartSub.setOnLongClickListener(new StartSubLongClickListener(this));
        ((ActivityCutVideoBinding) getBinding()).btnEndAdd.setOnClickListener(new ShareClickListener(this, 0));
        ((ActivityCutVideoBinding) getBinding()).btnEndAdd.setOnLongClickListener(new EndAddLongClickListener(this));
        ((ActivityCutVideoBinding) getBinding()).btnEndSub.setOnClickListener(new ShareDialogClickListener(this, 0));
        ((ActivityCutVideoBinding) getBinding()).btnEndSub.setOnLongClickListener(new EndSubLongClickListener(this));

        // Export uses ViewExKt.setDebouncedClickListener instead of a plain click listener; its
        // handler shows the re-encode option dialog.
        TextView textView = ((ActivityCutVideoBinding) getBinding()).btnExport;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.btnExport");
        ViewExKt.setDebouncedClickListener(textView, new ExportClickHandler());
    }

    /**
     * Starts a press-and-hold repeat for one step button. HoldRepeater keeps going while repeating
     * stays true.
     */
    public final void startRepeat(View view) {
        ((CutVideoViewModel) this.viewModel.getValue()).repeating = true;
        // The repeating flag is set before the first post so that HoldRepeater's first run does
        // not cancel itself. The handler is created once, on the main looper, so repeated steps
        // touch views on the UI thread.
        if (this.handler == null) {
            this.handler = new Handler(Looper.getMainLooper());
        }
        HoldRepeater repeater = new HoldRepeater((AppCompatImageView) view, this);
        Handler handler = this.handler;
        if (handler != null) {
            // With zero delay the first step runs on the next main-loop pass, and HoldRepeater
            // then reposts itself every 100 ms.
            handler.postDelayed(repeater, 0L);
        }
    }

    public final void stepStart() {
        Video video = this.video;
        // Moves the start forward by 100 only while the selection is at least 1100 long, so it
        // never shrinks below 1000. For example, start 2000 and end 3100 gives 2100, but with end
        // 3050 nothing changes.
        if (video != null && this.endMs - this.startMs >= 1100) {
            int duration = video.duration;
            // Near the end of the video it clamps instead of stepping: with duration 10000, start
            // 9800 becomes 9900, and start 9850 also becomes duration - 100 = 9900.
            this.startMs = this.startMs <= duration + (-200) ? this.startMs + 100 : duration - 100;
            ((ActivityCutVideoBinding) getBinding()).videoTrimmer.setStartPosition(this.startMs);
            // updateStartLabel writes startMs again, refreshes the labels and export button, and
            // seeks the player to the new start.
            updateStartLabel(this.startMs);
        }
    }

    public final void decrementStart() {
        if (this.video != null) {
            // Steps back by 100 but never below 0: start 250 gives 150, and start 60 gives 0.
            this.startMs = this.startMs >= 100 ? this.startMs - 100 : 0;
            ((ActivityCutVideoBinding) getBinding()).videoTrimmer.setStartPosition(this.startMs);
            updateStartLabel(this.startMs);
        }
    }

    public final void stepEnd() {
        Video video = this.video;
        if (video != null) {
            // Uses the same clamp as stepStart: with duration 10000, end 5000 becomes 5100, and
            // any end above 9800 becomes 9900.
            this.endMs = this.endMs <= video.duration + (-200) ? this.endMs + 100 : video.duration - 100;
            ((ActivityCutVideoBinding) getBinding()).videoTrimmer.setEndPosition(this.endMs);
            updateEndLabel(this.endMs);
        }
    }

    public final void decrementEnd() {
        // Only shrinks the selection while it is at least 1100 long, so at least 1000 remains.
        // Start 2000 and end 3100 gives 3000, while end 3050 stays put.
        if (this.video != null && this.endMs >= this.startMs + 1100) {
            this.endMs -= 100;
            ((ActivityCutVideoBinding) getBinding()).videoTrimmer.setEndPosition(this.endMs);
            updateEndLabel(this.endMs);
        }
    }

    public final void updateStartLabel(float positionMs) {
        ((ActivityCutVideoBinding) getBinding()).tvStartTimeCut.setText(gc1.a(gc1.g(positionMs)));
        // The float is truncated into startMs, so this method also sets the start; the step
        // methods pass startMs itself, which makes that write a no-op for them.
        this.startMs = (int) positionMs;
        ((ActivityCutVideoBinding) getBinding()).tvTotalTime.setText(gc1.a(this.endMs - this.startMs));
        ((ActivityCutVideoBinding) getBinding()).btnExport.setEnabled(this.startMs < this.endMs);
        ExoPlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            // The player jumps to the new start, so the preview shows the cut-in frame.
            currentPlayer.seekTo((long) positionMs);
        }
    }

    public final void updateEndLabel(float positionMs) {
        ((ActivityCutVideoBinding) getBinding()).tvEndTimeCut.setText(gc1.a(gc1.g(positionMs)));
        // Mirrors updateStartLabel for the end point: the float is truncated into endMs before the
        // length label and export state are recomputed from both ends.
        this.endMs = (int) positionMs;
        ((ActivityCutVideoBinding) getBinding()).tvTotalTime.setText(gc1.a(this.endMs - this.startMs));
        ((ActivityCutVideoBinding) getBinding()).btnExport.setEnabled(this.startMs < this.endMs);
        int i = this.startMs;
        int i2 = this.endMs;
        // There is no seek at all when the start is not before the end. For example, start 1000
        // and end 5000 seeks to 3000, while start 1000 and end 2500 seeks to 1000.
        if (i < i2) {
            // Preview the last two seconds of a long selection, otherwise play it from its start.
            if (i2 - i > 2000) {
                ExoPlayer currentPlayer = this.player;
                if (currentPlayer != null) {
                    currentPlayer.seekTo(i2 - 2000L);
                }
            } else {
                ExoPlayer currentPlayer = this.player;
                if (currentPlayer != null) {
                    currentPlayer.seekTo(i);
                }
            }
        }
    }

    @Override
    public final LayoutAdBinding getBannerAd() {
        // The banner ad container is the layoutAd binding that createBinding bound from the
        // inflated layout.
        LayoutAdBinding layoutAd = ((ActivityCutVideoBinding) getBinding()).layoutAd;
        Intrinsics.checkNotNullExpressionValue(layoutAd, "binding.layoutAd");
        return layoutAd;
    }

    @Override
    public final void release() {
        // Frees the player and cancels the timer so no new TickCoroutine is launched; the player
        // field still refers to the released player.
        ExoPlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.release();
        }
        this.tickTimer.cancel();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops any pending HoldRepeater post, so a held step cannot run after the activity is
        // destroyed.
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void onOptionSelected(boolean isReEncode) {
        // The CutVideoInfo receives startMs and endMs as int values taken now, so later edits on
        // this screen do not change it.
        Video currentVideo = this.video;
        if (currentVideo != null) {
            CutVideoInfo videoInfo = new CutVideoInfo(currentVideo, isReEncode, this.startMs, this.endMs);
            ExoPlayer currentPlayer = this.player;
            if (currentPlayer != null) {
                // Playback is paused before the export flow starts, so the preview is not left
                // running behind it.
                currentPlayer.pause();
            }
            // The launcher is handed to executeWithAd rather than being run directly here.
            executeWithAd(new ExportLauncher(videoInfo));
        }
    }

    /**
     * Arity-0 lambda whose i starts ExportCutVideoActivity, putting the captured CutVideoInfo
     * under the key arg_video_cut_info.
     */
    final class ExportLauncher extends Lambda implements ag.a_2 {
        private final CutVideoInfo cutVideoInfo;

        ExportLauncher(CutVideoInfo cutVideoInfo) {
            super(0);
            this.cutVideoInfo = cutVideoInfo;
        }

        @Override
        public final Object i() {
            int i = ExportCutVideoActivity.PLACEHOLDER_ID;
            Context context = CutVideoActivity.this;
            Intrinsics.checkNotNullParameter(context, "context");
            CutVideoInfo videoInfo = cutVideoInfo;
            Intrinsics.checkNotNullParameter(videoInfo, "videoInfo");
            Intent intent = new Intent(context, ExportCutVideoActivity.class);
            intent.putExtra("arg_video_cut_info", videoInfo);
            context.startActivity(intent);
            return Unit.INSTANCE;
        }
    }

    /**
     * Arity-1 handler for the export button; each call to a shows a new RecodeOptionDialog, tagged
     * with that class's simple name.
     */
    final class ExportClickHandler extends Lambda implements ag.l_2 {
        ExportClickHandler() {
            super(1);
        }

        @Override
        public final Object a(Object it) {
            Intrinsics.checkNotNullParameter((View) it, "it");
            BaseDialogFragment<DialogRecodeOptionBinding> recodeOptionDialog = new RecodeOptionDialog();
            FragmentManager supportFragmentManager = CutVideoActivity.this.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            recodeOptionDialog.show(supportFragmentManager, RecodeOptionDialog.class.getSimpleName());
            return Unit.INSTANCE;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        ExoPlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.pause();
        }
        // The toggle ends up activated when the player exists and is not playing, which matches
        // the initial state from initViews; it is false if the player was never built.
        View toggle = ((ActivityCutVideoBinding) getBinding()).btnToggle;
        ExoPlayer pausedPlayer = this.player;
        toggle.setActivated(pausedPlayer != null && !pausedPlayer.isPlaying());
    }
}
