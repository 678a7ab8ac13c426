/*
 * Runs the audio trimming screen. It reads an Audio from the launching intent, then either hands
 * it to a convert dialog or posts it to the view model's edit state, where the AudioLoadedCallback
 * observer fills the labels, sizes the seek bar and sets up the player through base-class calls.
 * The seek bar's start and end progress hold the selection. Trim buttons move them one step per
 * tap, or every 100 ms while held through HoldRepeater, and updateTimeDisplay copies them into the
 * view model divided by 10. The view model's showLoading value acts as the playing flag:
 * startPlayback and pausePlayback each act only from the opposite state, start or stop the 300 ms
 * progressRunnable, and post the new value. Dialog callbacks store volume, fades and effect choice
 * in the view model, and onQualityChanged gathers them into a GarsaTecInfo that opens the preview
 * screen.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.garsatec;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import actions.StartIncreaseClickListener;
import ads.BannerHelper;
import app.dormetix.DormeTixListener;
import com.google.android.gms.internal.ads.gc1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import com.videotoaudio.videotomp3.R;
import com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.customview.dormetix.DormeTixSeekBar;
import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewGarsaTecActivity;
import app.torvira.AudioCutTouchListener;
import app.torvira.EndIncreaseLongClickListener;
import cutter.EndReducedClickListener;
import app.torvira.EndReducedLongClickListener;
import cutter.ExportClickListener;
import app.torvira.HiltBaseActivity;
import app.torvira.InitViewCoroutine;
import cutter.StartReducedClickListener;
import app.torvira.StartReducedLongClickListener;
import app.torvira.StartIncreaseLongClickListener;
import cutter.VolumeClickListener;
import cutter.ZoomInClickListener;
import cutter.ZoomOutClickListener;
import databinding.CutAudioBinding;
import databinding.LayoutAdBinding;
import app.premium.ConvertAudioDialogFragment;
import app.premium.EffectBottomSheet;
import app.premium.EffectNoticesDialog;
import app.premium.SaveGarsaTecDialog;
import audio.effects.EffectPresets;
import java.io.File;
import kotlinx.coroutines.Dispatchers;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScopeKt;
import listeners.BackClickListener;
import listeners.EffectClickListener;
import listeners.EndIncreaseClickListener;
import listeners.FadeClickListener;
import listeners.TogglePlayClickListener;
import model.Audio;
import model.GarsaTecInfo;
import settings.AppPrefs;
import app.dialog.FadeVideoBottomSheetDialog;
import app.dialog.VolumeVideoBottomSheetDialog;
import kotlin.text.StringsKt;
import kotlin.io.FilesKt;

/**
 * The screen also implements the seek bar listener and six dialog listener interfaces. Every
 * dialog result therefore arrives in one of the callback methods below and is kept in the shared
 * view model.
 */
public class GarsaTecActivity extends HiltBaseActivity
        implements DormeTixListener, EffectBottomSheet.EffectSheetListener, VolumeVideoBottomSheetDialog.VolumeListener,
        ConvertAudioDialogFragment.ConvertDialogListener, FadeVideoBottomSheetDialog.FadeVideoBottomSheetDialogListener,
        SaveGarsaTecDialog.QualityChangeListener, EffectNoticesDialog.EffectNoticesListener {

    /**
     * Reading the lazy creates the view model on first use from the activity's store, default
     * factory and default creation extras. Later calls return the same instance, so every method
     * here shares one state.
     */
    public GarsaTecViewModel getViewModel() {
        return (GarsaTecViewModel) this.viewModel.getValue();
    }

    /**
     * Read from the intent extra "arg_audio" in setupViews. It stays null when the extra is
     * missing or is not an Audio, and then nothing is loaded.
     */
    public Audio selectedAudio;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Created on the main looper by the first startRepeat call and reused for later holds.
     * HoldRepeater posts itself to this handler and removes itself from it.
     */
    public Handler seekHandler;

    public AppPrefs sharePref;

    public BannerHelper bannerHelper;

    /**
     * Calls updateSeed and reposts itself every 300 ms. startPlayback posts it, pausePlayback
     * removes it, and releaseResources clears every callback on mainHandler, including this one.
     */
    public final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            GarsaTecActivity.this.updateSeed();
            mainHandler.postDelayed(this, 300);
        }
    };

    /**
     * A single instance is shared by all four trim buttons. setupListeners also gives each of them
     * a click listener and a long-click listener.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final AudioCutTouchListener touchListener = new AudioCutTouchListener(this);

    /**
     * ViewModelLazy only stores the three suppliers here. The view model itself is built on the
     * first getViewModel call, when the activity's store, factory and extras are available.
     */
    public GarsaTecActivity() {
        DefaultFactoryProvider factoryProvider = new DefaultFactoryProvider(this);

        this.viewModel = new ViewModelLazy<GarsaTecViewModel>(
                Reflection.getOrCreateKotlinClass(GarsaTecViewModel.class),
                new ViewModelStoreProvider(this),
                factoryProvider,
                new CreationExtrasProvider(this));
    }

    public final ViewModelLazy<GarsaTecViewModel> viewModel;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public ViewBinding createBinding() {
        // Inflated without a parent. The root is cast to ConstraintLayout when the binding is
        // built, so the layout's root must be one.
        View view = getLayoutInflater().inflate(R.layout.activity_cut_audio, null, false);
        int id;
        // Every required child is looked up in turn; the first missing one is reported below.
        missingView:
        {
            id = R.id.audio_cutter_seek_bar;
            DormeTixSeekBar dormeTixSeekBar = ViewBindings.findChildViewById(view, id);
            if (dormeTixSeekBar == null) {
                break missingView;
            }
            id = R.id.btn_back;
            FrameLayout btnBack = ViewBindings.findChildViewById(view, id);
            if (btnBack == null) {
                break missingView;
            }
            id = R.id.btn_effect;
            LinearLayout btnEffect = ViewBindings.findChildViewById(view, id);
            if (btnEffect == null) {
                break missingView;
            }
            id = R.id.btn_end_increase;
            FrameLayout btnEndIncrease = ViewBindings.findChildViewById(view, id);
            if (btnEndIncrease == null) {
                break missingView;
            }
            id = R.id.btn_end_reduced;
            FrameLayout btnEndReduced = ViewBindings.findChildViewById(view, id);
            if (btnEndReduced == null) {
                break missingView;
            }
            id = R.id.btnExport;
            TextView btnExport = ViewBindings.findChildViewById(view, id);
            if (btnExport == null) {
                break missingView;
            }
            id = R.id.btnFade;
            LinearLayout btnFade = ViewBindings.findChildViewById(view, id);
            if (btnFade == null) {
                break missingView;
            }
            id = R.id.btn_start_increase;
            FrameLayout btnStartIncrease = ViewBindings.findChildViewById(view, id);
            if (btnStartIncrease == null) {
                break missingView;
            }
            id = R.id.btn_start_reduced;
            FrameLayout btnStartReduced = ViewBindings.findChildViewById(view, id);
            if (btnStartReduced == null) {
                break missingView;
            }
            id = R.id.btn_toggle_play;
            CardView btnTogglePlay = ViewBindings.findChildViewById(view, id);
            if (btnTogglePlay == null) {
                break missingView;
            }
            id = R.id.btnVolume;
            LinearLayout btnVolume = ViewBindings.findChildViewById(view, id);
            if (btnVolume == null) {
                break missingView;
            }
            id = R.id.btn_zoom_in;
            FrameLayout btnZoomIn = ViewBindings.findChildViewById(view, id);
            if (btnZoomIn == null) {
                break missingView;
            }
            id = R.id.btn_zoom_out;
            FrameLayout btnZoomOut = ViewBindings.findChildViewById(view, id);
            if (btnZoomOut == null) {
                break missingView;
            }
            id = R.id.imgTogglePlay;
            AppCompatImageView imgTogglePlay = ViewBindings.findChildViewById(view, id);
            if (imgTogglePlay == null) {
                break missingView;
            }
            id = R.id.iv_music;
            AppCompatImageView ivMusic = ViewBindings.findChildViewById(view, id);
            if (ivMusic == null) {
                break missingView;
            }
            id = R.id.layoutAd;
            View layoutAdView = ViewBindings.findChildViewById(view, id);
            if (layoutAdView == null) {
                break missingView;
            }
            // The ad container gets its own nested binding before the remaining lookups continue.
            LayoutAdBinding layoutAd = LayoutAdBinding.bind(layoutAdView);
            id = R.id.layoutCut;
            LinearLayout layoutCut = ViewBindings.findChildViewById(view, id);
            if (layoutCut == null) {
                break missingView;
            }
            id = R.id.layoutEndTime;
            CardView layoutEndTime = ViewBindings.findChildViewById(view, id);
            if (layoutEndTime == null) {
                break missingView;
            }
            id = R.id.layoutHeader;
            ConstraintLayout layoutHeader = ViewBindings.findChildViewById(view, id);
            if (layoutHeader == null) {
                break missingView;
            }
            id = R.id.layoutLoading;
            ConstraintLayout layoutLoading = ViewBindings.findChildViewById(view, id);
            if (layoutLoading == null) {
                break missingView;
            }
            id = R.id.layoutStartTime;
            CardView layoutStartTime = ViewBindings.findChildViewById(view, id);
            if (layoutStartTime == null) {
                break missingView;
            }
            id = R.id.layoutWave;
            ConstraintLayout layoutWave = ViewBindings.findChildViewById(view, id);
            if (layoutWave == null) {
                break missingView;
            }
            id = R.id.tv_effect_name;
            TextView tvEffectName = ViewBindings.findChildViewById(view, id);
            if (tvEffectName == null) {
                break missingView;
            }
            id = R.id.tv_end_time;
            TextView tvEndTime = ViewBindings.findChildViewById(view, id);
            if (tvEndTime == null) {
                break missingView;
            }
            id = R.id.tv_music_duration;
            TextView tvMusicDuration = ViewBindings.findChildViewById(view, id);
            if (tvMusicDuration == null) {
                break missingView;
            }
            id = R.id.tv_music_name;
            TextView tvMusicName = ViewBindings.findChildViewById(view, id);
            if (tvMusicName == null) {
                break missingView;
            }
            id = R.id.tv_start_time;
            TextView tvStartTime = ViewBindings.findChildViewById(view, id);
            if (tvStartTime == null) {
                break missingView;
            }
            id = R.id.tv_total_duration;
            TextView tvTotalDuration = ViewBindings.findChildViewById(view, id);
            if (tvTotalDuration == null) {
                break missingView;
            }
            id = R.id.tv_wave;
            TextView tvWave = ViewBindings.findChildViewById(view, id);
            if (tvWave == null) {
                break missingView;
            }
            // Reached only when every lookup above found its view.
            return new CutAudioBinding((ConstraintLayout) view, dormeTixSeekBar,
                    btnBack, btnEffect, btnEndIncrease, btnEndReduced,
                    btnExport, btnFade, btnStartIncrease, btnStartReduced, btnTogglePlay,
                    btnVolume, btnZoomIn, btnZoomOut, layoutAd, tvEffectName,
                    tvEndTime, tvMusicDuration, tvMusicName, tvStartTime, tvTotalDuration,
                    tvWave);
        }
        // id still holds the id whose lookup failed, so the exception message names the first
        // missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        Intent intent = getIntent();
        Parcelable parcelableExtra;
        // Android 13 and later use the typed getParcelableExtra. Older versions read the extra
        // untyped and drop any value that is not an Audio.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            parcelableExtra = intent.getParcelableExtra("arg_audio", Audio.class);
        } else {
            Parcelable a = intent.getParcelableExtra("arg_audio");
            parcelableExtra = a instanceof Audio ? a : null;
        }
        selectedAudio = (Audio) parcelableExtra;
        sharePref.setOpenExportGarsaTec(false);
        Audio audio = this.selectedAudio;
        if (audio != null) {
            // getExtension returns the text after the last dot of the path. Each listed name is
            // then tested for containing that extension, ignoring case. Example: "song.AAC" gives
            // "AAC", which ".aac" contains, so the convert dialog opens.
            String ext = FilesKt.getExtension(new File(audio.url));
            // These formats go through the convert dialog first
            boolean needsConvert = false;
            if (StringsKt.contains(".aac", ext, true)
                    || StringsKt.contains(".ogg", ext, true)
                    || StringsKt.contains(".flac", ext, true)
                    || StringsKt.contains(".wma", ext, true)) {
                needsConvert = true;
            }

            if (needsConvert) {
                final Audio audioArg = this.selectedAudio;

                // The dialog receives the same Audio under the "arg_audio" key. On this path the
                // edit state is not posted here.
                ConvertAudioDialogFragment dialog = new ConvertAudioDialogFragment();
                Bundle args = BundleKt.bundleOf(
                        new Pair("arg_audio", audioArg)
                );
                dialog.setArguments(args);

                dialog.show(getSupportFragmentManager(), ConvertAudioDialogFragment.class.getSimpleName());
            } else {
                MutableLiveData<Audio> editStateLive = getViewModel().getEditStateLive();

                // postValue delivers the Audio later on the main thread, where AudioLoadedCallback
                // receives it through the observer registered in setupObservers.
                editStateLive.postValue(selectedAudio);
            }
        }
        BannerHelper bannerHelper1 = this.bannerHelper;
        LayoutAdBinding layoutAd = ((CutAudioBinding) getBinding()).layoutAd;

        // The banner loads whether or not an audio was found.
        bannerHelper1.loadBanner(layoutAd);
    }

    @Override
    public void setupObservers() {
        LiveData showLoading = getViewModel().showLoading;
        // Both observers are bound to this activity's lifecycle, so they stop receiving values
        // once it is destroyed.
        showLoading.observe(this, new LambdaObserver(new PlayStateCallback()));
        LiveData editState = getViewModel().editState;
        editState.observe(this, new LambdaObserver(new AudioLoadedCallback()));
    }

    /**
     * Starts a hold-to-repeat for one trim button. It sets repeating, makes sure seekHandler
     * exists, and posts a new HoldRepeater for the pressed view with no delay, so the first step
     * runs after the current event finishes. The view is cast to FrameLayout, which all four trim
     * buttons are in the binding.
     */
    public void startRepeat(View view) {
        getViewModel().repeating = true;
        // Created once and reused, so every hold posts to the same handler.
        if (seekHandler == null) {
            seekHandler = new Handler(Looper.getMainLooper());
        }
        HoldRepeater repeater = new HoldRepeater((FrameLayout) view, this);
        Handler handler = seekHandler;
        if (handler != null) {
            handler.postDelayed(repeater, 0);
        }
    }

    /**
     * Repeats one trim step every 100 ms while a trim button is held. The view it was built with
     * picks which step runs. startRepeat sets the view model's repeating flag to true, and the
     * loop ends only once that flag reads false.
     */
    public static final class HoldRepeater implements Runnable {
        public final View view;
        public final GarsaTecActivity activity;

        public HoldRepeater(FrameLayout view, GarsaTecActivity activity) {
            this.view = view;
            this.activity = activity;
        }

        @Override
        public void run() {
            final View valView = this.view;

            if (Intrinsics.areEqual(valView, ((CutAudioBinding) activity.getBinding()).btnStartReduced)) {
                DormeTixSeekBar sb = ((CutAudioBinding) activity.getBinding()).dormeTixSeekBar;
                int start = sb.startProgress;
                // The start thumb is not moved below 0.
                if (start > 0) {
                    sb.startProgress = start - 1;
                    sb.invalidate();
                }
            } else if (Intrinsics.areEqual(valView, ((CutAudioBinding) activity.getBinding()).btnStartIncrease)) {
                // Start-increase and end-decrease steps go through methods that keep a gap of more
                // than 10 between the thumbs and clear repeating when the gap closes.
                activity.increaseStartHandle();
            } else if (Intrinsics.areEqual(valView, ((CutAudioBinding) activity.getBinding()).btnEndReduced)) {
                activity.decreaseEndHandle();
            } else if (Intrinsics.areEqual(valView, ((CutAudioBinding) activity.getBinding()).btnEndIncrease)) {
                DormeTixSeekBar sb = ((CutAudioBinding) activity.getBinding()).dormeTixSeekBar;
                int end = sb.endProgress;
                // The end thumb is not moved past maxProgress.
                if (end < sb.maxProgress) {
                    sb.endProgress = end + 1;
                    sb.invalidate();
                }
            }

            // Runs after every step, even one that moved nothing, so the labels and the view
            // model's times follow the seek bar.
            activity.updateTimeDisplay();

            // Recursive call
            Handler handler = activity.seekHandler;
            // The repost happens before the repeating check. A step that clears the flag therefore
            // still leaves a pending repost, and the removeCallbacks below cancels it.
            if (handler != null) {
                handler.postDelayed(this, 100);
            }

            // Checked after each step, so the loop ends within one step after repeating turns
            // false. removeCallbacks removes only this runnable instance from the shared handler.
            if (!activity.getViewModel().repeating) {
                Handler handler1 = activity.seekHandler;
                if (handler1 != null) {
                    handler1.removeCallbacks(this);
                }
            }
        }
    }

    /**
     * Moves the start thumb one step right. Once the end progress is at most 10 above the start
     * progress, nothing moves and the repeating flag is cleared, which ends a held repeat.
     * Example: start 500 and end 510 give a gap of 10, so the loop stops.
     */
    public void increaseStartHandle() {
        int start = ((CutAudioBinding) getBinding()).dormeTixSeekBar.getStartProgress();

        if (((CutAudioBinding) getBinding()).dormeTixSeekBar.getEndProgress() - start <= 10) {
            // At the limit, clearing the flag is the only effect. A held loop then removes its own
            // repost.
            getViewModel().repeating = false;
        } else {
            DormeTixSeekBar sb = ((CutAudioBinding) getBinding()).dormeTixSeekBar;
            int h = sb.startProgress;

            if (h < sb.endProgress + 10) {
                int newH = h + 1;
                sb.startProgress = newH;
                sb.invalidate();
            }
        }
    }

    /**
     * Moves the end thumb one step left, mirroring increaseStartHandle. When the end progress is
     * at most 10 above the start progress, nothing moves and repeating is cleared, which ends a
     * held repeat. Example: start 200 and end 300 leave a gap of 100, and since 300 is above 210,
     * the end becomes 299.
     */
    public void decreaseEndHandle() {
        int start = ((CutAudioBinding) getBinding()).dormeTixSeekBar.getStartProgress();

        if (((CutAudioBinding) getBinding()).dormeTixSeekBar.getEndProgress() - start <= 10) {
            getViewModel().repeating = false;
        } else {
            DormeTixSeekBar sb = ((CutAudioBinding) getBinding()).dormeTixSeekBar;
            int i = sb.endProgress;

            if (i > sb.startProgress + 10) {
                int newI = i - 1;
                sb.endProgress = newI;
                sb.invalidate();
            }
        }
    }

    /**
     * Effect sheet previews, applies and closes all reuse applyCurrentState. The effect label, and
     * the player while playing, then follow the view model's current settings.
     */
    @Override
    public void onPreviewChanged() {
        GarsaTecActivity.this.applyCurrentState();
    }

    @Override
    public void onApply() {
        GarsaTecActivity.this.applyCurrentState();
    }

    @Override
    public void onClose() {
        GarsaTecActivity.this.applyCurrentState();
    }

    /**
     * Reacts only to user drags. It refreshes the time labels, then seeks to the index minus 3000.
     * Example: index 5000 seeks to 2000, and index 2000 gives -2000.
     */
    @Override
    public void onThumbChanged(int index, boolean fromUser) {
        if (fromUser) {
            this.updateTimeDisplay();  // hàm đổi hiển thị thời gian trong ứng dụng
            int offset = index - 3000;
            onSeed(offset);
        }
    }

    /**
     * Receives a position and checks it in the lifecycle scope once the activity is at least
     * created. Example: start 50 and end 200 allow 5000 to 20000. Position 25000 seeks back to
     * 5000 and moves the seek bar there, while 12000 only moves the seek bar.
     */
    @Override
    public void getCurDurationImpl(int position, int duration) {
        // Coroutine body written as a SuspendLambda. create builds a fresh instance for each
        // launch, and invoke runs invokeSuspend on it.
        final class SyncProgressTask extends SuspendLambda implements Function2<Object, Object, Object> {
            SyncProgressTask(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation) new SyncProgressTask(completion);
            }

            @Override
            public final Object invoke(Object scope, Object completion) {
                return ((SyncProgressTask) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Rethrows if the coroutine was resumed with a failure, before any seek bar
                // access.
                ResultKt.throwOnFailure(result);
                GarsaTecActivity activity = GarsaTecActivity.this;
                // Multiplying by 100 puts the start and end progress on the same scale as position
                // for the comparison below.
                int start = ((CutAudioBinding) activity.getBinding()).dormeTixSeekBar.getStartProgress() * 100;
                int end = ((CutAudioBinding) activity.getBinding()).dormeTixSeekBar.getEndProgress() * 100;
                if (position < start || position > end) {
                    activity.onSeed(start);
                    ((CutAudioBinding) activity.getBinding()).dormeTixSeekBar.setProgress(start);
                } else {
                    ((CutAudioBinding) activity.getBinding()).dormeTixSeekBar.setProgress(position);
                }
                return Unit.INSTANCE;
            }
        }
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated(new SyncProgressTask(null));
    }

    /**
     * Reads the selection from the seek bar, stores it in the view model and refreshes the three
     * time labels. The total label gets end minus start, so it shows 0 when the thumbs meet.
     */
    public void updateTimeDisplay() {
        int start = ((CutAudioBinding) getBinding()).dormeTixSeekBar.getStartProgress();
        int end = ((CutAudioBinding) getBinding()).dormeTixSeekBar.getEndProgress();

        // The view model holds the selection in seconds (progress is in 100 ms units), and
        // onQualityChanged copies these values into the export info. Example: start 150 and end
        // 450 store 15.0 and 45.0, and the total label is built from 300.
        this.getViewModel().startTime = start / 10f;
        this.getViewModel().endTime = end / 10f;

        ((CutAudioBinding) getBinding()).tvStartTime.setText(gc1.c(start));
        ((CutAudioBinding) getBinding()).tvEndTime.setText(gc1.c(end));
        ((CutAudioBinding) getBinding()).tvTotalDuration.setText(gc1.c(end - start));
    }

    /**
     * Start of a user drag. The labels refresh, and the raw position is sought without the range
     * check that onTrackStop applies.
     */
    @Override
    public void onTrackStart(int position, boolean fromUser) {
        if (fromUser) {
            this.updateTimeDisplay();  // hàm đổi hiển thị thời gian trong ứng dụng
            onSeed(position);
        }
    }

    /**
     * End of a user drag. A position outside the selection, after start and end progress are
     * multiplied by 100, is replaced by the selection start. Example: start 30 and end 90 give
     * 3000 to 9000, so a stop at 9500 seeks to 3000. Unlike getCurDurationImpl, this does not set
     * the seek bar progress.
     */
    @Override
    public void onTrackStop(int position, boolean fromUser) {
        if (fromUser) {
            int start = ((CutAudioBinding) getBinding()).dormeTixSeekBar.getStartProgress() * 100;
            int end = ((CutAudioBinding) getBinding()).dormeTixSeekBar.getEndProgress() * 100;

            int safePos;
            if (position < start || position > end) {
                safePos = start;
            } else {
                safePos = position;
            }

            onSeed(safePos);
        }
    }

    /**
     * Releases only when an audio has been loaded and enabled is false, the state
     * AudioLoadedCallback leaves after building the player. Setting enabled to true first keeps a
     * second call from releasing again and makes the next loaded audio build a new player. All
     * pending mainHandler callbacks are then dropped, whether or not a release happened.
     */
    @Override
    public void releaseResources() {
        if (this.getViewModel().editState.getValue() != null &&
                !this.getViewModel().enabled) {

            this.getViewModel().enabled = true; // đánh dấu để tránh release lại
            this.release();
        }

        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Releasing runs after the base class has handled destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    /**
     * When the activity leaves the foreground, pausePlayback stops playback and the progress
     * updates.
     */
    @Override
    public void onPause() {
        super.onPause();
        pausePlayback();
    }

    /**
     * Export step. It collects volume, selection times and fades from the view model into the
     * given info, keeps it as cutInfo, then launches a task in the lifecycle scope.
     */
    @Override
    public void onQualityChanged(GarsaTecInfo info) {
        info.volume = this.getViewModel().volume;
        info.startTime = this.getViewModel().startTime;
        info.endTime = this.getViewModel().endTime;
        Log.d("jorin", "endTime: " + this.getViewModel().endTime);

        // If the two fade lengths together exceed the selected span (endTime minus
        // startTime), both are reset to 0 rather than trimmed. Example: a span of 10.0 with
        // fades of 6 and 5 sums to 11, so both fades become 0.
        if (this.getViewModel().fadeIn + this.getViewModel().fadeOut > this.getViewModel().endTime - this.getViewModel().startTime) {
            this.getViewModel().fadeIn = 0;
            this.getViewModel().fadeOut = 0;

        }

        // The info receives the fades as they stand after the check above, so a pair that was too
        // long arrives as 0 and 0.
        info.fadeIn = this.getViewModel().fadeIn;
        info.fadeOut = this.getViewModel().fadeOut;

        // Stored in the view model because the launched task reads cutInfo from there, not from
        // the parameter.
        this.getViewModel().cutInfo = info;

        final class SaveAudioTask extends SuspendLambda implements Function2<Object, Object, Object> {
            SaveAudioTask(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation) new SaveAudioTask(completion);
            }

            @Override
            public final Object invoke(Object scope, Object completion) {
                return ((SaveAudioTask) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                GarsaTecActivity activity = GarsaTecActivity.this;
                // Intrinsics.areEqual compares with equals. The preview screen opens only when the
                // source effect equals EffectPresets.NORMAL and cutInfo is set. Otherwise the task
                // ends without any effect.
                if (Intrinsics.areEqual(activity.getViewModel().sourceFormat, EffectPresets.NORMAL)) {

                    GarsaTecInfo cutInfo = activity.getViewModel().cutInfo;
                    if (cutInfo != null) {
                        Intent intent = new Intent(activity, PreviewGarsaTecActivity.class);
                        intent.putExtra("extra_cut_audio_info", cutInfo);
                        activity.startActivity(intent);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        // launchWhenCreated holds the task until the activity is at least created. The preview
        // intent carries cutInfo under "extra_cut_audio_info".
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated(new SaveAudioTask(null));
    }

    /**
     * Finishes the activity, and onDestroy then runs releaseResources.
     */
    @Override
    public void onCancelRequested() {
        finish();
    }

    /**
     * Only stores the volume. The player is not touched until applyVolume runs from
     * onVolumeApplied or onVolumeDismissed.
     */
    @Override
    public void onVolumePreview(float volume) {
        this.getViewModel().volume = volume;
    }

    /** The volume dialog's Done: the same as onVolumePreview. */
    @Override
    public void onVolumeSelected(float volume) {
        onVolumePreview(volume);
    }

    /**
     * Closing the volume dialog applies the last stored volume, so a previewed value takes effect
     * even without an explicit apply.
     */
    @Override
    public void onVolumeDismissed() {
        applyVolume(getViewModel().volume);
    }

    @Override
    public void onVolumeApplied(float volume) {
        applyVolume(volume);
    }

    /**
     * Pushes the source effect's settings through ChangeState with v in place of their volume,
     * then calls startPlayback, which starts playing only if not already playing. Unlike
     * startPlayback, it reads sourceFormat whatever isInitialized holds.
     */
    public void applyVolume(float v) {
        EffectPresets.EffectSettings effectSettings = getViewModel().sourceFormat;
        ChangeState(
                effectSettings.speed,
                effectSettings.pitch,
                effectSettings.tempo,
                effectSettings.gain,
                effectSettings.treble,
                effectSettings.bass,
                v,
                effectSettings.reverb,
                effectSettings.echo,
                effectSettings.key
        );

        this.startPlayback();

    }

    /**
     * Does nothing. Fade lengths reach the view model only through onFadeRangeChanged.
     */
    @Override
    public void onDismissed() {
    }

    @Override
    public void onFadeInChanged(int position) {
    }

    @Override
    public void onFadeOutChanged(int position) {
    }

    /**
     * Stored as given. onQualityChanged later sets both to 0 if together they exceed the selected
     * span.
     */
    @Override
    public void onFadeRangeChanged(int startMs, int endMs) {
        this.getViewModel().fadeIn = startMs;
        this.getViewModel().fadeOut = endMs;
    }

    // Applies the selected effect settings to the player
    public void applyCurrentState() {
        // A showLoading value of true is read as playing.
        boolean isPlaying = Intrinsics.areEqual(getViewModel().showLoading.getValue(), true);

        // targetFormat is used once isInitialized is set, otherwise sourceFormat. startPlayback
        // and pausePlayback choose the same way.
        EffectPresets.EffectSettings settings = getViewModel().isInitialized ? getViewModel().targetFormat : getViewModel().sourceFormat;

        ((CutAudioBinding) getBinding()).tvEffectName.setText(getString(settings.nameRes));
        // Update state if playing
        if (isPlaying) {
            // Passes the settings' own volume, not the view model's volume field.
            ChangeState(
                    settings.speed,
                    settings.pitch,
                    settings.tempo,
                    settings.gain,
                    settings.treble,
                    settings.bass,
                    settings.volume,
                    settings.reverb,
                    settings.echo,
                    settings.key
            );
        }
    }

    /**
     * Acts only while showLoading reads false. It refreshes the label through applyCurrentState,
     * which skips ChangeState because the value still reads false. It then pushes the settings
     * with applyState, calls onPlayPause(true), starts the 300 ms progress loop and posts true.
     * When that value arrives, the observer calls startPlayback again, which stops at the guard.
     */
    public void startPlayback() {
        EffectPresets.EffectSettings settings =  getViewModel().isInitialized ? getViewModel().targetFormat : getViewModel().sourceFormat;

        if (Intrinsics.areEqual(getViewModel().showLoading.getValue(), false)) {
            applyCurrentState();
            applyState(settings.toFloatArray(), settings.volume, settings.key);
            onPlayPause(true);
            mainHandler.post(progressRunnable);
            getViewModel().showLoading.postValue(true);
        }
    }

    /**
     * Mirror of startPlayback that acts only while showLoading reads true. applyState gets volume
     * 0, onPlayPause(false) is called, the progress loop is removed and false is posted.
     */
    public void pausePlayback() {
        EffectPresets.EffectSettings settings =  getViewModel().isInitialized ? getViewModel().targetFormat : getViewModel().sourceFormat;

        if (Intrinsics.areEqual(getViewModel().showLoading.getValue(), true)) {
            applyState(settings.toFloatArray(), 0f, settings.key);
            onPlayPause(false);
            // Stop update UI khi tạm dừng phát nhạc
            mainHandler.removeCallbacks(progressRunnable);
            getViewModel().showLoading.postValue(false);
        }
    }

    /**
     * Observer of showLoading. The toggle button is activated when the value is false, and the
     * value selects startPlayback or pausePlayback, whose guards turn a repeated call into no
     * action once the value is already set.
     */
    private final class PlayStateCallback extends Lambda implements Function1 {
        PlayStateCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            Boolean loading = (Boolean) obj;

            ((CutAudioBinding) getBinding()).btnTogglePlay.setActivated(!loading);

            if (Intrinsics.areEqual(loading, true)) {
                startPlayback();
            } else {
                pausePlayback();
            }

            return Unit.INSTANCE;
        }
    }

    private final class AudioLoadedCallback extends Lambda implements Function1 {
        AudioLoadedCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            // Null values are ignored. For a new audio, the labels, the seek bar length and the
            // selection reset to the full track. Example: a duration of 180000 gives endTime
            // 180.0.
            Audio result = (Audio) obj;
            Audio audio = result;
            if (audio != null) {

                ((CutAudioBinding) getBinding()).tvEffectName.setText(getString(getViewModel().sourceFormat.nameRes));
                ((CutAudioBinding) getBinding()).tvMusicName.setText(audio.name);
                TextView musicDuration = ((CutAudioBinding) getBinding()).tvMusicDuration;
                int duration = audio.duration;
                musicDuration.setText(gc1.a(duration));
                ((CutAudioBinding) getBinding()).tvStartTime.setText(gc1.a(0));
                ((CutAudioBinding) getBinding()).tvEndTime.setText(gc1.a(duration));
                ((CutAudioBinding) getBinding()).tvTotalDuration.setText(gc1.a(duration));

                ((CutAudioBinding) getBinding()).dormeTixSeekBar.setDuration(duration);
                ((CutAudioBinding) getBinding()).dormeTixSeekBar.setCutterListener(GarsaTecActivity.this);
                getViewModel().startTime = 0f;
                getViewModel().endTime = duration / 1000f;

                // SuperpoweredVoiceChanger is called only while enabled is true. It receives the
                // sample rate, buffer size, file path and the source effect with the view model's
                // volume. enabled then becomes false, so a later emission skips this until
                // releaseResources sets it back.
                if (getViewModel().enabled) {

                    EffectPresets.EffectSettings settings = getViewModel().sourceFormat;
                    SuperpoweredVoiceChanger(
                            getViewModel().sampleRate,
                            getViewModel().bufferSize,
                            audio.url,
                            settings.speed,
                            settings.pitch,
                            settings.tempo,
                            settings.gain,
                            settings.treble,
                            settings.bass,
                            getViewModel().volume,
                            settings.reverb,
                            settings.echo,
                            settings.key
                    );

                    getViewModel().enabled = false;
                }

                // Each load ends paused: pausePlayback acts only if playing, and false is posted
                // either way.
                pausePlayback();
                getViewModel().showLoading.postValue(false);

                // The rest of the view setup runs in a new scope on the IO dispatcher, not in the
                // lifecycle scope.
                BuildersKt.launch(
                        CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT,
                        new InitViewCoroutine(audio, GarsaTecActivity.this, null)
                );
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Each of the four trim buttons gets the shared touch listener plus a click listener and a
     * long-click listener. Every other button gets one click listener. All listeners are built
     * with this activity.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setupListeners() {
        ((CutAudioBinding) getBinding()).btnBack.setOnClickListener(new BackClickListener(1, this));
        ((CutAudioBinding) getBinding()).btnStartReduced.setOnTouchListener(this.touchListener);
        ((CutAudioBinding) getBinding()).btnStartIncrease.setOnTouchListener(this.touchListener);
        ((CutAudioBinding) getBinding()).btnEndReduced.setOnTouchListener(this.touchListener);
        ((CutAudioBinding) getBinding()).btnEndIncrease.setOnTouchListener(this.touchListener);

        ((CutAudioBinding) getBinding()).btnZoomOut.setOnClickListener(new ZoomOutClickListener(0, this));
        ((CutAudioBinding) getBinding()).btnZoomIn.setOnClickListener(new ZoomInClickListener(0, this));

        ((CutAudioBinding) getBinding()).btnStartReduced.setOnClickListener(new StartReducedClickListener(0, this));
        ((CutAudioBinding) getBinding()).btnStartReduced.setOnLongClickListener(new StartReducedLongClickListener(this));
        ((CutAudioBinding) getBinding()).btnStartIncrease.setOnClickListener(new StartIncreaseClickListener(this, 1));
        ((CutAudioBinding) getBinding()).btnStartIncrease.setOnLongClickListener(new StartIncreaseLongClickListener(this));
        ((CutAudioBinding) getBinding()).btnEndReduced.setOnClickListener(new EndReducedClickListener(0, this));
        ((CutAudioBinding) getBinding()).btnEndReduced.setOnLongClickListener(new EndReducedLongClickListener(this));
        ((CutAudioBinding) getBinding()).btnEndIncrease.setOnClickListener(new EndIncreaseClickListener(1, this));
        ((CutAudioBinding) getBinding()).btnEndIncrease.setOnLongClickListener(new EndIncreaseLongClickListener(this));

        ((CutAudioBinding) getBinding()).btnFade.setOnClickListener(new FadeClickListener(1, this));
        ((CutAudioBinding) getBinding()).btnVolume.setOnClickListener(new VolumeClickListener(0, this));
        ((CutAudioBinding) getBinding()).btnEffect.setOnClickListener(new EffectClickListener(1, this));
        ((CutAudioBinding) getBinding()).btnTogglePlay.setOnClickListener(new TogglePlayClickListener(1, this));
        ((CutAudioBinding) getBinding()).btnExport.setOnClickListener(new ExportClickListener(0, this));
    }

    /**
     * Opens a new EffectBottomSheet through showIfNotAdded whenever this callback fires.
     */
    @Override
    public void onEffectDialogDismissed() {
        Log.d("jorin", "onOkClick: ");
        EffectBottomSheet dlg = new EffectBottomSheet();
        FragmentManager fm = this.getSupportFragmentManager();
        dlg.showIfNotAdded(fm, EffectBottomSheet.class.getSimpleName());
    }

    /**
     * Builds the launch intent with the audio under "arg_audio", the key setupViews reads back.
     */
    public static final class Launcher {
        public static Intent createIntent(Context context, Audio audio) {
            Intent intent = new Intent(context, GarsaTecActivity.class);
            intent.putExtra("arg_audio", audio);
            return intent;
        }
    }

    /** Second names of Launcher.createIntent. */
    public static Intent createIntent(Context context, Audio audio) {
        return Launcher.createIntent(context, audio);
    }

    public static final class Companion {
        /**
         * Another entry point that returns the same intent as Launcher.createIntent.
         */
        public static Intent newIntent(Context context, Audio audio) {
            return Launcher.createIntent(context, audio);
        }
    }

    /**
     * Supplier for ViewModelLazy, called only when the view model is first created. It returns the
     * activity's default factory.
     */
    public static final class DefaultFactoryProvider extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public DefaultFactoryProvider(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public Object invoke() {
            ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
            return factory;
        }
    }

    /**
     * Supplier for ViewModelLazy that returns the activity's default creation extras when the view
     * model is first created.
     */
    public static final class CreationExtrasProvider extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public CreationExtrasProvider(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public Object invoke() {
            CreationExtras extras = activity.getDefaultViewModelCreationExtras();
            return extras;
        }
    }

    /**
     * Supplier for ViewModelLazy that returns the activity's ViewModelStore, so the view model is
     * kept in and shared through that store.
     */
    public static final class ViewModelStoreProvider extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public ViewModelStoreProvider(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public Object invoke() {
            ViewModelStore store = activity.getViewModelStore();
            return store;
        }
    }

    /**
     * Adapts a Kotlin Function1 to LiveData's Observer. onChanged forwards each value unchanged to
     * the wrapped function.
     */
    public static final class LambdaObserver implements Observer, FunctionAdapter {
        public final Function1 callback;

        public LambdaObserver(Function1 callback) {
            this.callback = callback;
        }

        @Override
        public Function1 getFunctionDelegate() {
            return callback;
        }

        @Override
        public void onChanged(Object obj) {
            callback.invoke(obj);
        }

        /**
         * Two adapters are equal when the other object is both an Observer and a FunctionAdapter
         * and wraps an equal function. hashCode uses the same wrapped function, so equal adapters
         * hash alike.
         */
        @Override
        public boolean equals(Object obj) {
            boolean z2;

            if (obj instanceof Observer && obj instanceof FunctionAdapter) {
                Object otherCallback =
                        ((FunctionAdapter) obj).getFunctionDelegate();

                z2 = Intrinsics.areEqual(
                        this.callback,
                        otherCallback
                );
            } else {
                z2 = false;
            }

            return z2;
        }

        @Override
        public int hashCode() {
            return this.callback.hashCode();
        }
    }
}
