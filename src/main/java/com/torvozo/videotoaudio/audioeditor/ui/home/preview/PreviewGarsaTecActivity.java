/*
 * Runs a background job on an audio file, shows its progress, then lets the user play, share,
 * rename or reuse the resulting Audio. initViews copies the intent's settings into
 * ExportGarsaTecViewModel, then restores a saved result or output file, or checks the source audio
 * and launches GarsaTecCoroutine in the ViewModel's scope. setupListeners observes the ViewModel's
 * progress, exporting, success, failure and result values and switches between the progress
 * overlay, control panel and error panel, while setupObservers wires the buttons and seek bar.
 * Leaving during a run goes through a confirm dialog and ExitCoroutine, which stops RxFFmpeg,
 * deletes the partial output and resets the ViewModel.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.preview;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBinding;

import app.audioplayer.FacebookShareClickListener;
import app.audioplayer.HiltPreviewCutActivity;
import app.audioplayer.ActivityClickListener;
import audioplayer.MoreClickListener;
import audioplayer.OpenAudioClickListener;
import app.audioplayer.TwitterShareClickListener;
import app.base.BaseDialogFragment;
import app.garsatec.GarsaTecCoroutine;
import databinding.ActivityPreviewCutAudioBinding;
import databinding.ErrorFileDialogBinding;
import databinding.RateDialogBinding;
import app.premium.ErrorFileDialog;
import app.dialog2.ExitWhenProcessingDialog;
import app.ext.ContextExKt;
import app.ext.ViewExKt;
import filedialog.FileRenameDialog;
import app.ui.listeners.PlaybackClickListener;
import app.ui.listeners.ShareClickListener;
import app.ui.listeners.ShareDialogClickListener;
import app.ui.listeners.ToolbarClickListener;
import audio.effects.SingleLiveEvent;
import model.Audio;
import model.GarsaTecInfo;
import app.nativebridge.NativeEventSink;
import ratedialog.RateDialog;
import settings.AppPrefs;

import com.videotoaudio.videotomp3.R;
import com.torvozo.videotoaudio.audioeditor.App;
import com.torvozo.videotoaudio.audioeditor.base.ads.native_ad.BigNativeTemplate;
import com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.GarsaTecActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.videomodel.ExportGarsaTecViewModel;
import com.google.android.gms.internal.ads.gc1;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.ResultKt;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * Listens to the exit-while-processing, error-file and rename dialogs: onOkClicked and
 * onExitConfirmed both lead to ExitCoroutine, and onFileRenamed feeds the renamed Audio back into
 * the ViewModel's result.
 */
public final class PreviewGarsaTecActivity
        extends HiltPreviewCutActivity
        implements ExitWhenProcessingDialog.ExitWhenProcessingDialogListener, ErrorFileDialog.ErrorDialogListener, FileRenameDialog.FileRenameListener {

    public static final int INDEX_DEFAULT = 0;

    /**
     * Builds ExportGarsaTecViewModel from the activity's store, factory and extras on the first
     * getViewModel call and caches it; because it lives in the ViewModelStore, the same instance
     * and its LiveData values survive a configuration change.
     */
    public final ViewModelLazy viewModelDelegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ExportGarsaTecViewModel.class),
            new StoreProvider(this),
            new FactoryProvider(this),
            new ExtrasProvider(this)
    );

    /**
     * Must be assigned before an export result is observed; the result observer throws an
     * uninitialized-property error while it is still null.
     */
    public AppPrefs sharedPref;
    /**
     * False on a fresh screen; set to true once the export counter has been bumped, or up front
     * when a saved result is restored, and never reset, so the count and rate prompt run at most
     * once per activity instance.
     */
    private boolean exportCounted;

    @Override
    public final ViewBinding createBinding() {
        return ActivityPreviewCutAudioBinding.inflate(getLayoutInflater());
    }

    @Override
    public final NativeEventSink getNativeAdConfig() {
        BigNativeTemplate bigNativeTemplate = ((ActivityPreviewCutAudioBinding) getBinding()).layoutAd;
        Intrinsics.checkNotNullExpressionValue(bigNativeTemplate, "binding.layoutAd");
        return bigNativeTemplate;
    }

    /**
     * Wires the controls: plain listeners for navigation, play, share, more and the audio list, a
     * seek bar that drives the player, and debounced handlers for ringtone, alarm and cut that
     * read the result Audio at click time rather than capturing it, so a renamed result is the one
     * used.
     */
    @Override
    public final void setupObservers() {
        ((ActivityPreviewCutAudioBinding) getBinding()).btnBack.setOnClickListener(new ToolbarClickListener(this, 1));
        ((ActivityPreviewCutAudioBinding) getBinding()).btnHome.setOnClickListener(new ActivityClickListener(this, 0));
        ((ActivityPreviewCutAudioBinding) getBinding()).btnPlay.setOnClickListener(new PlaybackClickListener(this, 1));
        ((ActivityPreviewCutAudioBinding) getBinding()).seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                // Only user drags seek the player; onProgressChanged2 also moves the bar during
                // playback, and those changes arrive with fromUser false, so skipping them avoids
                // seeking the player to where it already is. The value goes straight to
                // MediaPlayer.seekTo, which takes milliseconds; with no player the drag is
                // ignored.
                if (fromUser) {
                    MediaPlayer mediaPlayer = PreviewGarsaTecActivity.this.player;
                    if (mediaPlayer != null) {
                        mediaPlayer.seekTo(progress);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
            }
        });
        ((ActivityPreviewCutAudioBinding) getBinding()).btnShareFacebook.setOnClickListener(new FacebookShareClickListener(this, 0));
        ((ActivityPreviewCutAudioBinding) getBinding()).btnShare.setOnClickListener(new ShareClickListener(this, 1));
        ((ActivityPreviewCutAudioBinding) getBinding()).btnShareTwitter.setOnClickListener(new TwitterShareClickListener(this, 0));
        ((ActivityPreviewCutAudioBinding) getBinding()).btnShareOther.setOnClickListener(new ShareDialogClickListener(this, 1));
        ((ActivityPreviewCutAudioBinding) getBinding()).btnMore.setOnClickListener(new MoreClickListener(this));
        // Sets the current result Audio as ringtone through ContextExKt; when the ViewModel holds
        // no result it shows the common error toast instead.
        final class RingtoneClick extends Lambda implements Function1 {
            RingtoneClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                int i = PreviewGarsaTecActivity.INDEX_DEFAULT;
                Audio d = getViewModel().resultHolder.getValue();
                if (d != null) {
                    ContextExKt.setRingtoneAudio(PreviewGarsaTecActivity.this, d);
                    return Unit.INSTANCE;
                }
                ContextExKt.showContextToast(PreviewGarsaTecActivity.this, R.string.error_common);
                return Unit.INSTANCE;
            }
        }
        RingtoneClick function1 = new RingtoneClick();

        ViewExKt.setDebouncedClickListener(((ActivityPreviewCutAudioBinding) getBinding()).btnSetRingtone, function1);
        // Same pattern as the ringtone handler, but the result goes to setAlarmAudio.
        final class AlarmClick extends Lambda implements Function1 {
            AlarmClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                int i = PreviewGarsaTecActivity.INDEX_DEFAULT;
                Audio d = getViewModel().resultHolder.getValue();
                if (d != null) {
                    ContextExKt.setAlarmAudio(PreviewGarsaTecActivity.this, d);
                    return Unit.INSTANCE;
                }
                ContextExKt.showContextToast(PreviewGarsaTecActivity.this, R.string.error_common);
                return Unit.INSTANCE;
            }
        }
        AlarmClick function12 = new AlarmClick();
        ViewExKt.setDebouncedClickListener(((ActivityPreviewCutAudioBinding) getBinding()).btnSetAlarm, function12);
        // Starts GarsaTecActivity with an intent built around the result Audio; a missing result
        // gives the common error toast.
        final class CutClick extends Lambda implements Function1 {
            CutClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                int index = PreviewGarsaTecActivity.INDEX_DEFAULT;
                Audio d = getViewModel().resultHolder.getValue();
                if (d != null) {
                    int i = GarsaTecActivity.DEFAULT_INDEX;
                    startActivity(GarsaTecActivity.Launcher.createIntent(PreviewGarsaTecActivity.this, d));
                    return Unit.INSTANCE;
                }
                ContextExKt.showContextToast(PreviewGarsaTecActivity.this, R.string.error_common);
                return Unit.INSTANCE;
            }
        }
        CutClick function13 = new CutClick();
        ViewExKt.setDebouncedClickListener(((ActivityPreviewCutAudioBinding) getBinding()).btnCut, function13);
        ((ActivityPreviewCutAudioBinding) getBinding()).btnAudioList.setOnClickListener(new OpenAudioClickListener(this));
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        ExportGarsaTecViewModel viewModel = getViewModel();
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        Parcelable extra;

        int i = Build.VERSION.SDK_INT;
        // API 33 added the typed getParcelableExtra. Older versions use the untyped call and drop
        // a value of another type, so setCutConfig gets either a GarsaTecInfo or null.
        if (i >= 33) {
            extra = intent.getParcelableExtra("extra_cut_audio_info", GarsaTecInfo.class);
        } else {
            extra = intent.getParcelableExtra("extra_cut_audio_info");
            if (!(extra instanceof GarsaTecInfo)) {
                extra = null;
            }
        }
        viewModel.setCutConfig((GarsaTecInfo) extra);

        Audio savedGarsaTec = null;
        if (savedInstanceState != null) {
            Parcelable parcelable;
            // Key must match the one written by onSaveInstanceState; null here means no result
            // Audio had been saved.
            if (i >= 33) {
                parcelable = savedInstanceState.getParcelable("extra_cut_audio_exported", Audio.class);
            } else {
                parcelable = savedInstanceState.getParcelable("extra_cut_audio_exported");
                if (!(parcelable instanceof Audio)) {
                    parcelable = null;
                }
            }
            savedGarsaTec = (Audio) parcelable;
        }
        // The output File written by onSaveInstanceState under its own key, read only when a saved
        // state exists.
        File savedExportedFile = savedInstanceState != null
                ? (File) savedInstanceState.getSerializable("extra_file_exported")
                : null;

        if (savedGarsaTec != null) {
            // Set before the value is published so the result observer treats this restored result
            // as already counted and neither bumps the export count nor prompts for a rating
            // again.
            exportCounted = true;
            getViewModel().getResultHolder().setValue(savedGarsaTec);
        } else if (savedExportedFile != null) {
            // Only the output file comes back here; no result Audio is set and no new job starts.
            getViewModel().getOutputHolder().setValue(savedExportedFile);
        } else {
            // No saved state: the source Audio comes from the intent's settings, or null when the
            // intent carried none, and checkAudioFileExists reports a Boolean to
            // FileCheckCallback.
            GarsaTecInfo cutConfig = getViewModel().getCutConfig();

            Audio resolvedAudio;
            if (cutConfig != null) {
                resolvedAudio = cutConfig.getAudio();
            } else {
                resolvedAudio = null;
            }

            // Starts the cut when the source file is usable, otherwise shows the error dialog
            final class FileCheckCallback extends Lambda implements Function1 {
                FileCheckCallback() {
                    super(1);
                }

                @Override
                public final Object invoke(Object obj) {
                    // On true, hands "cut_audio" to FirebaseAnalytics and launches
                    // GarsaTecCoroutine on Dispatchers.IO in the ViewModel's scope, so the job
                    // belongs to the ViewModel rather than to this activity instance and is
                    // cancelled when the ViewModel is cleared.
                    if ((Boolean) obj) {
                        App app = App.instance;
                        FirebaseAnalytics.getInstance(App.Companion.getAppContext()).a("cut_audio");
                        int i = PreviewGarsaTecActivity.INDEX_DEFAULT;
                        ExportGarsaTecViewModel viewModel = getViewModel();
                        // GarsaTecCoroutine gets both the ViewModel and this activity. Nothing
                        // here waits for it to finish.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new GarsaTecCoroutine(viewModel, PreviewGarsaTecActivity.this, null));
                        return Unit.INSTANCE;
                    } else {
                        // On false, no job starts; the error dialog is shown, tagged with its
                        // class name.
                        BaseDialogFragment<ErrorFileDialogBinding> errorDialog = new ErrorFileDialog();
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                        errorDialog.show(fragmentManager, ErrorFileDialog.class.getSimpleName());
                        return Unit.INSTANCE;
                    }
                }
            }
            FileCheckCallback function1 = new FileCheckCallback();

            ContextExKt.checkAudioFileExists(resolvedAudio, function1);
        }
    }

    @Override
    public final void setupListeners() {
        LiveData<Integer> percentLiveData = getViewModel().progress;

        final class ProgressObserver extends Lambda implements Function1 {
            ProgressObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Integer progress = (Integer) obj;
                Intrinsics.checkNotNullExpressionValue(progress, "progress");
                // Negative progress shows as 0: an emitted -1 gives the cutting text with 0, while
                // 37 is shown as 37. A null value fails the check above with a null-pointer error.
                Integer shownProgress = progress.intValue() < 0 ? Integer.valueOf(0) : progress;

                ((ActivityPreviewCutAudioBinding) getBinding()).tvProgress.setText(getString(R.string.cutting_with_percent, shownProgress));
                return Unit.INSTANCE;
            }
        }
        ProgressObserver function1 = new ProgressObserver();
        // ObserverWrapper turns each Function1 into the Observer that LiveData expects.
        percentLiveData.observe(this, new ObserverWrapper(function1));
        SingleLiveEvent<Audio> exportedAudioLiveData = getViewModel().resultHolder;

        final class ExportedAudioObserver extends Lambda implements Function1 {
            ExportedAudioObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                // A null result leaves the screen unchanged.
                if (obj != null) {
                    final Audio audio = (Audio) obj;
                    String audioPath = audio.url;
                    int i = PreviewGarsaTecActivity.INDEX_DEFAULT;
                    ((ActivityPreviewCutAudioBinding) getBinding()).tvName.setText(audio.name);
                    ((ActivityPreviewCutAudioBinding) getBinding()).tvPath.setText(audioPath);
                    ((ActivityPreviewCutAudioBinding) getBinding()).tvDuration.setText(gc1.b(audio.duration));
                    ((ActivityPreviewCutAudioBinding) getBinding()).tvCurrentTime.setText(getString(R.string.duration_default));
                    // Reveals the setup row and the home and more buttons that ExportingObserver
                    // hides, then sizes the seek bar to the result's duration, the range
                    // onProgressChanged2 moves it through.
                    LinearLayout layoutSetup = ((ActivityPreviewCutAudioBinding) getBinding()).layoutSetup;
                    Intrinsics.checkNotNullExpressionValue(layoutSetup, "binding.layoutSetup");
                    layoutSetup.setVisibility(View.VISIBLE);
                    FrameLayout btnHome = ((ActivityPreviewCutAudioBinding) getBinding()).btnHome;
                    Intrinsics.checkNotNullExpressionValue(btnHome, "binding.btnHome");
                    btnHome.setVisibility(View.VISIBLE);
                    FrameLayout btnMore = ((ActivityPreviewCutAudioBinding) getBinding()).btnMore;
                    Intrinsics.checkNotNullExpressionValue(btnMore, "binding.btnMore");
                    btnMore.setVisibility(View.VISIBLE);
                    ((ActivityPreviewCutAudioBinding) getBinding()).seekBar.setMax(audio.duration);
                    String audioPath2 = audio.url;
                    showAudioPath(audioPath2);
                    AppPrefs appPrefs = sharedPref;
                    if (appPrefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                        throw null;
                    }
                    // Counted once per export: a restored or renamed result is not counted again.
                    if (exportCounted) {
                        return Unit.INSTANCE;
                    }
                    exportCounted = true;
                    // Adds one to the stored export count, for example 4 becomes 5, before
                    // AppPrefs is asked whether a rating prompt is due.
                    appPrefs.setCountExportMedia(appPrefs.getCountExportMedia() + 1);
                    AppPrefs appPrefs2 = sharedPref;
                    if (appPrefs2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                        throw null;
                    }
                    // The rating dialog is only considered on this first counted result, never on
                    // a later rename or a restored result.
                    if (appPrefs2.shouldAskForRate()) {
                        BaseDialogFragment<RateDialogBinding> rateDialog = new RateDialog();
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                        rateDialog.show(fragmentManager, RateDialog.class.getSimpleName());
                    }
                }
                return Unit.INSTANCE;
            }
        }
        ExportedAudioObserver function13 = new ExportedAudioObserver();
        exportedAudioLiveData.observe(this, new ObserverWrapper(function13));
        LiveData<Boolean> exportingLiveData = getViewModel().exporting;

        final class ExportingObserver extends Lambda implements Function1 {
            ExportingObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                ConstraintLayout layoutProgress = ((ActivityPreviewCutAudioBinding) getBinding()).layoutProgress;
                Intrinsics.checkNotNullExpressionValue(layoutProgress, "binding.layoutProgress");
                ViewExKt.setVisible(layoutProgress);
                ConstraintLayout layoutControl = ((ActivityPreviewCutAudioBinding) getBinding()).layoutControl;
                Intrinsics.checkNotNullExpressionValue(layoutControl, "binding.layoutControl");
                ViewExKt.setGone(layoutControl);
                // True also hides the setup row and the home and more buttons;
                // ExportedAudioObserver shows them again once a result arrives.
                if (Intrinsics.areEqual((Boolean) obj, Boolean.TRUE)) {
                    LinearLayout layoutSetup = ((ActivityPreviewCutAudioBinding) getBinding()).layoutSetup;
                    Intrinsics.checkNotNullExpressionValue(layoutSetup, "binding.layoutSetup");
                    ViewExKt.setInvisible(layoutSetup);
                    FrameLayout btnHome = ((ActivityPreviewCutAudioBinding) getBinding()).btnHome;
                    Intrinsics.checkNotNullExpressionValue(btnHome, "binding.btnHome");
                    ViewExKt.setGone(btnHome);
                    FrameLayout btnMore = ((ActivityPreviewCutAudioBinding) getBinding()).btnMore;
                    Intrinsics.checkNotNullExpressionValue(btnMore, "binding.btnMore");
                    ViewExKt.setGone(btnMore);
                }
                return Unit.INSTANCE;
            }
        }
        ExportingObserver function12 = new ExportingObserver();

        exportingLiveData.observe(this, new ObserverWrapper(function12));
        LiveData<Boolean> successLiveData = getViewModel().exportSucceeded;

        final class SuccessObserver extends Lambda implements Function1 {
            SuccessObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                // True keeps the overlay up with the exporting text in place of the percentage;
                // false or null hides the overlay and brings back the controls and setup row. This
                // observer and ExportingObserver both set layoutProgress, so the last one to fire
                // decides its visibility.
                if (Intrinsics.areEqual((Boolean) obj, Boolean.TRUE)) {
                    ConstraintLayout layoutProgress = ((ActivityPreviewCutAudioBinding) getBinding()).layoutProgress;
                    Intrinsics.checkNotNullExpressionValue(layoutProgress, "binding.layoutProgress");
                    ViewExKt.setVisible(layoutProgress);
                    ConstraintLayout layoutControl = ((ActivityPreviewCutAudioBinding) getBinding()).layoutControl;
                    Intrinsics.checkNotNullExpressionValue(layoutControl, "binding.layoutControl");
                    ViewExKt.setGone(layoutControl);
                    ((ActivityPreviewCutAudioBinding) getBinding()).tvProgress.setText(getString(R.string.exporting));
                } else {
                    ConstraintLayout layoutProgress2 = ((ActivityPreviewCutAudioBinding) getBinding()).layoutProgress;
                    Intrinsics.checkNotNullExpressionValue(layoutProgress2, "binding.layoutProgress");
                    ViewExKt.setGone(layoutProgress2);
                    ConstraintLayout layoutControl2 = ((ActivityPreviewCutAudioBinding) getBinding()).layoutControl;
                    Intrinsics.checkNotNullExpressionValue(layoutControl2, "binding.layoutControl");
                    ViewExKt.setVisible(layoutControl2);
                    LinearLayout layoutSetup = ((ActivityPreviewCutAudioBinding) getBinding()).layoutSetup;
                    Intrinsics.checkNotNullExpressionValue(layoutSetup, "binding.layoutSetup");
                    ViewExKt.setVisible(layoutSetup);
                }
                return Unit.INSTANCE;
            }
        }
        SuccessObserver function14 = new SuccessObserver();
        successLiveData.observe(this, new ObserverWrapper(function14));
        // An FFmpeg error: the progress overlay gives way to the error text.
        getViewModel().exportFailed.observe(this, failed -> {
            if (Boolean.TRUE.equals(failed)) {
                ViewExKt.setGone(((ActivityPreviewCutAudioBinding) getBinding()).layoutProgress);
                onPlaybackFailed();
            }
        });
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        outState.putParcelable("extra_cut_audio_exported", getViewModel().resultHolder.getValue());
        outState.putSerializable("extra_file_exported", getViewModel().outputHolder.getValue());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        getViewModel();
        RxFFmpegInvoke rxFFmpegInvoke = RxFFmpegInvoke.getInstance();
        // Only when the screen is closed for good, not when it is recreated.
        if (isFinishing()) rxFFmpegInvoke.exit();
    }

    @Override
    public final void onProgressChanged2(int progress) {
        ((ActivityPreviewCutAudioBinding) getBinding()).seekBar.setProgress(progress);
        ((ActivityPreviewCutAudioBinding) getBinding()).tvCurrentTime.setText(gc1.b(progress));
    }

    @Override
    public final void onPlaybackCompleted() {
        MediaPlayer mediaPlayer = this.player;
        if (mediaPlayer != null) {
            ((ActivityPreviewCutAudioBinding) getBinding()).ivPlayPause.setActivated(!mediaPlayer.isPlaying());
        }
    }

    @Override
    public final void onPlaybackFailed() {
        ConstraintLayout layoutError = ((ActivityPreviewCutAudioBinding) getBinding()).layoutError;
        Intrinsics.checkNotNullExpressionValue(layoutError, "binding.layoutError");
        ViewExKt.setVisible(layoutError);
        ((ActivityPreviewCutAudioBinding) getBinding()).tvError.setText(R.string.error_common);
    }

    @Override
    public final void onPlayerReady() {
        MediaPlayer mediaPlayer = this.player;
        if (mediaPlayer != null) {
            ((ActivityPreviewCutAudioBinding) getBinding()).ivPlayPause.setActivated(!mediaPlayer.isPlaying());
        }
    }

    @Override
    public final void onRetryPlayback() {
        Audio d = getViewModel().resultHolder.getValue();
        if (d != null) {
            playAudio(d.uri);
        }
    }

    @Override
    public final void onPlaybackPaused() {
        MediaPlayer mediaPlayer = this.player;
        if (mediaPlayer != null) {
            ((ActivityPreviewCutAudioBinding) getBinding()).ivPlayPause.setActivated(!mediaPlayer.isPlaying());
        }
    }

    /**
     * Each call returns the single ViewModel held by viewModelDelegate, creating it on first use.
     */
    public final ExportGarsaTecViewModel getViewModel() {
        return (ExportGarsaTecViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public final void onOkClicked() {
        onExitConfirmed();
    }

    @Override
    public final void onExitConfirmed() {
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated(new ExitCoroutine(null));
    }

    @Override
    public final void openAdSettings() {
        ContextExKt.openWriteSettings(this);
    }

    @Override
    public final void onFileRenamed(Audio audio) {
        getViewModel().resultHolder.postValue(audio);
    }

    @Override
    public final void handleBackPress() {
        Object value = getViewModel().exporting.getValue();
        if (!Intrinsics.areEqual(value, Boolean.TRUE)) {
            if (!Intrinsics.areEqual(getViewModel().exportSucceeded.getValue(), Boolean.TRUE)) {
                super.handleBackPress();
                return;
            }
        }
        String message = getString(R.string.exit_when_cutting_audio);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.exit_when_cutting_audio)");
        int i = ExitWhenProcessingDialog.DEFAULT_VALUE;
        BaseDialogFragment dialog = ExitWhenProcessingDialog.ExitWhenProcessingDialogFactory.INSTANCE.newInstance(message);
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        dialog.show(fragmentManager, ExitWhenProcessingDialog.class.getSimpleName());
    }

    // Stops FFmpeg, removes the partial output and resets the export state before closing
    @DebugMetadata(c = "com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewGarsaTecActivity$onExit$1", f = "PreviewGarsaTecActivity.kt", l = {}, m = "invokeSuspend")
    final class ExitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        ExitCoroutine(Continuation<? super ExitCoroutine> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            // Each launch gets a fresh instance, so no state carries over between runs.
            return (Continuation<Unit>) (Continuation) new ExitCoroutine((Continuation) continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            return ((ExitCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        // Has no suspension points and returns Unit in one pass; a failed result handed in is
        // rethrown by throwOnFailure before any cleanup starts.
        @Override
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            int i = PreviewGarsaTecActivity.INDEX_DEFAULT;
            getViewModel();
            // The stop comes before the file delete and the state reset, so the job is halted
            // before its output path is cleared.
            RxFFmpegInvoke.getInstance().exit();
            try {
                String str = getViewModel().outputName;
                File file = new File(str);
                if (file.exists()) {
                    file.delete();
                }
                // Puts every flag back to false, progress to 0 and outputName to empty, so the
                // ViewModel holds no state of the stopped job.
                getViewModel().exporting.postValue(false);
                getViewModel().exportSucceeded.postValue(false);
                getViewModel().exportFailed.postValue(false);
                getViewModel().cancelled.postValue(false);
                getViewModel().progress.postValue(0);
                getViewModel().outputName = "";
                finish();
            } catch (Exception exception) {
                finish();
                exception.printStackTrace();
            }
            return Unit.INSTANCE;
        }
    }
}
