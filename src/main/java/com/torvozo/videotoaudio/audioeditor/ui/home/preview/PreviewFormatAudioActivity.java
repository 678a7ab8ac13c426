/*
 * Shows the result of converting one audio file to another format. The source audio and target
 * extension come from the launching intent, and the export starts after a check on the source file
 * reports true. The user can then play the output, share it, rename it, set it as ringtone or
 * alarm, or open it in the cut screen. State lives in the retained ExportFormatAudioViewModel:
 * isProcessing and isEnabled drive the progress views, selectedPosition carries progress,
 * isVisible and isSelected signal failure, and formatClicks holds the finished audio. The finished
 * audio is saved across recreation and counted once via exportCounted. Leaving mid-export goes
 * through a confirm dialog whose exit path stops the converter, deletes the partial file and
 * resets the flags.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBinding;

import app.prisania.ExportAudioCoroutine;
import app.audioplayer.FormatAudioClick;
import app.audioplayer.FormatOrDialogClick;
import app.audioplayer.HiltPreviewFormatActivity;

import app.base.BaseDialogFragment;

import com.google.android.gms.internal.ads.gc1;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.videotoaudio.videotomp3.R;
import com.torvozo.videotoaudio.audioeditor.App;
import com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.GarsaTecActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.formataudio.ExportFormatAudioViewModel;

import databinding.ActivityPreviewCutAudioBinding;

import app.dialog2.DispatchClickListener;
import app.dialog2.ExitWhenProcessingDialog;
import app.dialog2.FacebookShareClickListener;
import app.dialog2.FileOptionClickListener;
import app.dialog2.InstagramShareClickListener;
import app.dialog2.PlayPauseClickListener;
import app.dialog2.TwitterShareClickListener;
import app.dialog2.YoutubeShareClickListener;

import app.ext.ContextExKt;
import app.ext.ViewExKt;

import filedialog.FileDialog;

import app.nativebridge.NativeEventSink;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.Dispatchers;

import audio.effects.SingleLiveEvent;

import model.Audio;

import app.premium.ErrorFileDialog;

import rate.RateDialog;

import settings.AppPrefs;

/**
 * Acts as the listener for three dialogs: the exit confirmation, the missing-source error, and the
 * file dialog that reports a renamed result.
 */
public final class PreviewFormatAudioActivity extends HiltPreviewFormatActivity implements ExitWhenProcessingDialog.ExitWhenProcessingDialogListener, ErrorFileDialog.ErrorDialogListener, FileDialog.FileDialogListener {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Assigned outside this class. The result observer throws an uninitialized-property error if
     * this is still null when it counts an export.
     */
    public AppPrefs sharedPref;
    /**
     * Resolves the model lazily from the activity's store with its default factory and extras. The
     * same instance, and any export it runs, therefore outlives a configuration change.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ExportFormatAudioViewModel.class), new ViewModelStoreProvider(this), new DefaultFactoryProvider(this), new CreationExtrasProvider(this));
    /**
     * Replaced in initViews from the intent. If the extra is absent, String.valueOf turns the null
     * into the text "null".
     */
    public String extension = ".mp3";
    /** Set once this export is counted; a restored or renamed result is not counted again. */
    private boolean exportCounted;

    /**
     * Each call goes through the lazy holder. The first call creates or fetches the model, and
     * later calls return the same instance.
     */
    public final ExportFormatAudioViewModel getViewModel() {
        return (ExportFormatAudioViewModel) this.viewModel.getValue();
    }

    public final void onExit() {
        // Stops the running export, removes its partial output and closes the screen.
        @DebugMetadata(c = "com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewFormatAudioActivity$onExit$1", f = "PreviewFormatAudioActivity.kt", l = {}, m = "invokeSuspend")
        final class ExitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            ExitCoroutine(Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public final Object invoke(Object scope, Object continuation) {
                // Coroutine plumbing: invoke builds a fresh instance through create and runs its
                // body once with Unit.
                return ((ExitCoroutine) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                PreviewFormatAudioActivity activity = PreviewFormatAudioActivity.this;
                activity.getViewModel();
                // Stops the converter before its output file is removed.
                RxFFmpegInvoke.getInstance().exit();
                try {
                    // Any exception in this block, such as a null outputPath making new File
                    // throw, skips the remaining resets. The catch still finishes the screen.
                    String outputPath = activity.getViewModel().outputPath;
                    File file = new File(outputPath);
                    if (file.exists()) {
                        file.delete();
                    }
                    // postValue is used for every reset, so observers receive the values on the
                    // main thread whichever thread runs this. They end up seeing every flag false
                    // and progress 0.
                    MutableLiveData<Boolean> isProcessing = activity.getViewModel().isProcessing;
                    Boolean no = Boolean.FALSE;
                    isProcessing.postValue(no);
                    activity.getViewModel().isEnabled.postValue(no);
                    activity.getViewModel().isCompleted.postValue(no);
                    activity.getViewModel().isFailed.postValue(no);
                    activity.getViewModel().selectedPosition.postValue(Integer.valueOf(0));
                    // An empty path makes a later exists check false, so the same file is not
                    // deleted twice.
                    activity.getViewModel().outputPath = "";
                    activity.finish();
                } catch (Exception e) {
                    activity.finish();
                    e.printStackTrace();
                }
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new ExitCoroutine(completion);
            }
        }
        // launchWhenCreated runs the body on the lifecycle scope only while the lifecycle is at
        // least CREATED.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated(new ExitCoroutine(null));
    }

    @Override
    public final ViewBinding createBinding() {
        // Every binding cast in this class assumes this binding type.
        return ActivityPreviewCutAudioBinding.inflate(getLayoutInflater());
    }

    @Override
    public final NativeEventSink getNativeAdConfig() {
        return ((ActivityPreviewCutAudioBinding) getBinding()).nativeAdContainer;
    }

    @Override
    public final void initViews(Bundle bundle) {
        super.initViews(bundle);
        ExportFormatAudioViewModel viewModel2 = getViewModel();
        Intent intent = getIntent();
        // API 33 added the typed getParcelableExtra and getParcelable overloads. Older versions
        // use the untyped call plus an instanceof check, which yields null for a missing or
        // foreign value.
        int sdkInt = Build.VERSION.SDK_INT;
        Parcelable parcelable = null;
        Parcelable parcelableExtra;
        if (sdkInt >= 33) {
            parcelableExtra = intent.getParcelableExtra("arg_audio", Audio.class);
        } else {
            Parcelable parcelableExtra2 = intent.getParcelableExtra("arg_audio");
            parcelableExtra = parcelableExtra2 instanceof Audio ? parcelableExtra2 : null;
        }
        // A missing or wrong-typed arg_audio passes null into the model.
        viewModel2.setSelectedFormat((Audio) parcelableExtra);
        this.extension = String.valueOf(getIntent().getStringExtra("arg_extension"));
        // bundle is non-null only when the activity is recreated; its saved result comes from
        // onSaveInstanceState.
        if (bundle != null) {
            Parcelable parcelable3;
            if (sdkInt >= 33) {
                parcelable3 = bundle.getParcelable("arg_exported_audio", Audio.class);
            } else {
                Parcelable parcelable4 = bundle.getParcelable("arg_exported_audio");
                parcelable3 = parcelable4 instanceof Audio ? parcelable4 : null;
            }
            parcelable = parcelable3;
        }
        ExportFormatAudioViewModel viewModel3 = getViewModel();
        // A saved result means the export already finished. Republishing it restores the result
        // views without a second export; an export still running in the retained view model is
        // left to finish.
        if (parcelable != null) {
            // Must be set before the value is republished, because the result observer checks this
            // flag when it receives the value.
            this.exportCounted = true;
            ((SingleLiveEvent) viewModel3.getFormatClicks()).setValue(parcelable);
        } else if (!Intrinsics.areEqual(viewModel3.isProcessing.getValue(), (Object) true) && !Intrinsics.areEqual(viewModel3.isEnabled.getValue(), (Object) true)) {
            // Receives the answer of the existence check. True starts the export on the view
            // model's IO scope; false shows the error dialog, whose OK leaves the screen through
            // onExit.
            final class ExportCheckCallback extends Lambda implements Function1 {
                ExportCheckCallback() {
                    super(1);
                }

                @Override
                public final Object invoke(Object obj) {
                    boolean canExport = (Boolean) obj;
                    PreviewFormatAudioActivity activity = PreviewFormatAudioActivity.this;
                    if (canExport) {
                        // Logs a format_audio analytics event for each export started.
                        FirebaseAnalytics.getInstance(App.Companion.getContext()).a("format_audio");
                        ExportFormatAudioViewModel model = activity.getViewModel();
                        String fileExtension = activity.extension;
                        // Runs in viewModelScope, not the activity's scope, so the export
                        // continues across recreation and is cancelled only when the model is
                        // cleared.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ExportAudioCoroutine(model, activity, fileExtension, null));
                    } else {
                        ErrorFileDialog errorFileDialog = new ErrorFileDialog();
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                        errorFileDialog.showDialog(supportFragmentManager, ErrorFileDialog.class.getSimpleName());
                    }
                    return Unit.INSTANCE;
                }
            }
            // Example: after a rotation mid-export, isProcessing is still true in the retained
            // model. The check above then fails, so neither this existence check nor a second
            // export runs.
            ContextExKt.checkAudioFileExists(viewModel3.getSelectedFormat(), new ExportCheckCallback());
        }
    }

    @Override
    public final void setupListeners() {
        final class ProgressObserver extends Lambda implements Function1 {
            ProgressObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Integer progress = (Integer) obj;
                // Negative progress is shown as 0, so -5 displays 0. Large values are not capped.
                Integer shownProgress = progress.intValue() < 0 ? Integer.valueOf(0) : progress;
                PreviewFormatAudioActivity activity = PreviewFormatAudioActivity.this;
                ((ActivityPreviewCutAudioBinding) activity.getBinding()).tvProgress.setText(activity.getString(R.string.exporting_with_percent, shownProgress));
                return Unit.INSTANCE;
            }
        }
        // selectedPosition carries the export progress; onExit resets it to 0.
        getViewModel().selectedPosition.observe(this, new FunctionObserver(new ProgressObserver()));

        final class ExportedAudioObserver extends Lambda implements Function1 {
            ExportedAudioObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Audio audio = (Audio) obj;
                // A null value leaves every view as it is.
                if (audio != null) {
                    String title = audio.name;
                    String path = audio.url;
                    PreviewFormatAudioActivity activity = PreviewFormatAudioActivity.this;
                    ((ActivityPreviewCutAudioBinding) activity.getBinding()).tvName.setText(title);
                    ((ActivityPreviewCutAudioBinding) activity.getBinding()).tvPath.setText(path);
                    TextView tvDuration = ((ActivityPreviewCutAudioBinding) activity.getBinding()).tvDuration;
                    int duration = audio.duration;
                    tvDuration.setText(gc1.b(duration));
                    ((ActivityPreviewCutAudioBinding) activity.getBinding()).tvCurrentTime.setText(activity.getString(R.string.duration_default));
                    View view = ((ActivityPreviewCutAudioBinding) activity.getBinding()).layoutSetup;
                    Intrinsics.checkNotNullExpressionValue(view, "binding.layoutSetup");
                    view.setVisibility(View.VISIBLE);
                    View btnHome = ((ActivityPreviewCutAudioBinding) activity.getBinding()).btnHome;
                    Intrinsics.checkNotNullExpressionValue(btnHome, "binding.btnHome");
                    btnHome.setVisibility(View.VISIBLE);
                    View btnMore = ((ActivityPreviewCutAudioBinding) activity.getBinding()).btnMore;
                    Intrinsics.checkNotNullExpressionValue(btnMore, "binding.btnMore");
                    btnMore.setVisibility(View.VISIBLE);
                    ((ActivityPreviewCutAudioBinding) activity.getBinding()).seekBar.setMax(duration);
                    // Loads the output into the player held by the base class; the playback
                    // callbacks below then update the play button.
                    activity.loadAudio(audio.url);
                    // Everything above reruns for each emission, including restored and renamed
                    // results; only the counting and rate check below are skipped.
                    if (activity.exportCounted) {
                        return Unit.INSTANCE;
                    }
                    activity.exportCounted = true;
                    AppPrefs appPrefs = activity.sharedPref;
                    // Reading the preferences before assignment throws here instead of as a plain
                    // null dereference.
                    if (appPrefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                        throw null;
                    }
                    // Counted once per export: the restore in initViews and onFileRenamed emit
                    // again without counting.
                    appPrefs.setCountExportMedia(appPrefs.getCountExportMedia() + 1);
                    AppPrefs appPrefs2 = activity.sharedPref;
                    if (appPrefs2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                        throw null;
                    }
                    // The check follows the increment, so it already sees this export in the
                    // count.
                    if (appPrefs2.shouldAskForRate()) {
                        RateDialog rateDialog = new RateDialog();
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                        rateDialog.showDialog(supportFragmentManager, RateDialog.class.getSimpleName());
                    }
                }
                return Unit.INSTANCE;
            }
        }
        // formatClicks holds the finished output. The ringtone, alarm, cut and retry actions read
        // it, and onSaveInstanceState stores it.
        getViewModel().formatClicks.observe(this, new FunctionObserver(new ExportedAudioObserver()));

        final class ProcessingObserver extends Lambda implements Function1 {
            ProcessingObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Boolean value = (Boolean) obj;
                PreviewFormatAudioActivity activity = PreviewFormatAudioActivity.this;
                ConstraintLayout layoutProgress = ((ActivityPreviewCutAudioBinding) activity.getBinding()).layoutProgress;
                Intrinsics.checkNotNullExpressionValue(layoutProgress, "binding.layoutProgress");
                // Every emission, even false, shows the progress panel and hides the controls.
                // Only true also hides the result area and the home and more buttons.
                ViewExKt.setVisible(layoutProgress);
                ConstraintLayout layoutControl = ((ActivityPreviewCutAudioBinding) activity.getBinding()).layoutControl;
                Intrinsics.checkNotNullExpressionValue(layoutControl, "binding.layoutControl");
                ViewExKt.setGone(layoutControl);
                if (Intrinsics.areEqual(value, Boolean.TRUE)) {
                    LinearLayout layoutSetup = ((ActivityPreviewCutAudioBinding) activity.getBinding()).layoutSetup;
                    Intrinsics.checkNotNullExpressionValue(layoutSetup, "binding.layoutSetup");
                    ViewExKt.setInvisible(layoutSetup);
                    FrameLayout btnHome = ((ActivityPreviewCutAudioBinding) activity.getBinding()).btnHome;
                    Intrinsics.checkNotNullExpressionValue(btnHome, "binding.btnHome");
                    ViewExKt.setGone(btnHome);
                    FrameLayout btnMore = ((ActivityPreviewCutAudioBinding) activity.getBinding()).btnMore;
                    Intrinsics.checkNotNullExpressionValue(btnMore, "binding.btnMore");
                    ViewExKt.setGone(btnMore);
                }
                return Unit.INSTANCE;
            }
        }
        getViewModel().isProcessing.observe(this, new FunctionObserver(new ProcessingObserver()));

        final class EnabledObserver extends Lambda implements Function1 {
            EnabledObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                // A null value counts as false and takes the else branch.
                boolean enabled = Intrinsics.areEqual((Boolean) obj, Boolean.TRUE);
                PreviewFormatAudioActivity activity = PreviewFormatAudioActivity.this;
                if (enabled) {
                    ConstraintLayout layoutProgress = ((ActivityPreviewCutAudioBinding) activity.getBinding()).layoutProgress;
                    Intrinsics.checkNotNullExpressionValue(layoutProgress, "binding.layoutProgress");
                    ViewExKt.setVisible(layoutProgress);
                    ConstraintLayout layoutControl = ((ActivityPreviewCutAudioBinding) activity.getBinding()).layoutControl;
                    Intrinsics.checkNotNullExpressionValue(layoutControl, "binding.layoutControl");
                    ViewExKt.setGone(layoutControl);
                    ((ActivityPreviewCutAudioBinding) activity.getBinding()).tvProgress.setText(activity.getString(R.string.exporting));
                } else {
                    ConstraintLayout layoutProgress = ((ActivityPreviewCutAudioBinding) activity.getBinding()).layoutProgress;
                    Intrinsics.checkNotNullExpressionValue(layoutProgress, "binding.layoutProgress");
                    ViewExKt.setGone(layoutProgress);
                    ConstraintLayout layoutControl = ((ActivityPreviewCutAudioBinding) activity.getBinding()).layoutControl;
                    Intrinsics.checkNotNullExpressionValue(layoutControl, "binding.layoutControl");
                    ViewExKt.setVisible(layoutControl);
                    LinearLayout layoutSetup = ((ActivityPreviewCutAudioBinding) activity.getBinding()).layoutSetup;
                    Intrinsics.checkNotNullExpressionValue(layoutSetup, "binding.layoutSetup");
                    ViewExKt.setVisible(layoutSetup);
                }
                return Unit.INSTANCE;
            }
        }
        // A false value here is what brings back the controls and result area that the processing
        // observer hid.
        getViewModel().isEnabled.observe(this, new FunctionObserver(new EnabledObserver()));
        // A failed conversion (isVisible) or a failed save (isSelected) shows the error instead of the progress.
        androidx.lifecycle.Observer<Boolean> failureObserver = failed -> {
            // Boolean.TRUE.equals treats null as not failed; a false or null value leaves the
            // views unchanged.
            if (Boolean.TRUE.equals(failed)) {
                ViewExKt.setGone(((ActivityPreviewCutAudioBinding) getBinding()).layoutProgress);
                ViewExKt.setVisible(((ActivityPreviewCutAudioBinding) getBinding()).layoutError);
                ((ActivityPreviewCutAudioBinding) getBinding()).tvError.setText(R.string.error_common);
            }
        };
        // Both failure flags share one observer, so either one shows the same error text.
        getViewModel().isVisible.observe(this, failureObserver);
        getViewModel().isSelected.observe(this, failureObserver);
    }

    @Override
    public final void setupObservers() {
        ((ActivityPreviewCutAudioBinding) getBinding()).btnBack.setOnClickListener(new FormatAudioClick(this));
        ((ActivityPreviewCutAudioBinding) getBinding()).btnHome.setOnClickListener(new DispatchClickListener(1, this));
        ((ActivityPreviewCutAudioBinding) getBinding()).btnPlayPause.setOnClickListener(new PlayPauseClickListener(1, this));
        ((ActivityPreviewCutAudioBinding) getBinding()).seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek the player. The setProgress calls from onProgressChanged2
                // report fromUser false, so playback updates are not fed back into the player.
                if (fromUser) {
                    // With no player loaded, a drag moves only the bar.
                    MediaPlayer player = PreviewFormatAudioActivity.this.player;
                    if (player != null) {
                        player.seekTo(progress);
                    }
                }
            }

            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        ((ActivityPreviewCutAudioBinding) getBinding()).btnFacebook.setOnClickListener(new FacebookShareClickListener(1, this));
        ((ActivityPreviewCutAudioBinding) getBinding()).btnInstagram.setOnClickListener(new InstagramShareClickListener(1, this));
        ((ActivityPreviewCutAudioBinding) getBinding()).btnTwitter.setOnClickListener(new TwitterShareClickListener(1, this));
        ((ActivityPreviewCutAudioBinding) getBinding()).btnYoutube.setOnClickListener(new YoutubeShareClickListener(1, this));
        ((ActivityPreviewCutAudioBinding) getBinding()).btnMore.setOnClickListener(new FileOptionClickListener(1, this));
        // Ringtone, alarm and cut all act on the finished audio in formatClicks, and show an error
        // toast while there is none.
        LinearLayout linearLayout = ((ActivityPreviewCutAudioBinding) getBinding()).btnSetRingtone;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.btnSetRingtone");
        final class SetRingtoneClick extends Lambda implements Function1 {
            SetRingtoneClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                PreviewFormatAudioActivity activity = PreviewFormatAudioActivity.this;
                Audio audio = activity.getViewModel().formatClicks.getValue();
                if (audio != null) {
                    ContextExKt.setRingtoneAudio(activity, audio);
                } else {
                    ContextExKt.showToast(activity, R.string.error_common);
                }
                return Unit.INSTANCE;
            }
        }
        ViewExKt.setDebouncedClickListener(linearLayout, new SetRingtoneClick());
        LinearLayout linearLayout2 = ((ActivityPreviewCutAudioBinding) getBinding()).btnSetAlarm;
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.btnSetAlarm");
        final class SetAlarmClick extends Lambda implements Function1 {
            SetAlarmClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                PreviewFormatAudioActivity activity = PreviewFormatAudioActivity.this;
                Audio audio = activity.getViewModel().formatClicks.getValue();
                if (audio != null) {
                    ContextExKt.setAlarmAudio(activity, audio);
                } else {
                    ContextExKt.showToast(activity, R.string.error_common);
                }
                return Unit.INSTANCE;
            }
        }
        ViewExKt.setDebouncedClickListener(linearLayout2, new SetAlarmClick());
        LinearLayout linearLayout3 = ((ActivityPreviewCutAudioBinding) getBinding()).btnCut;
        Intrinsics.checkNotNullExpressionValue(linearLayout3, "binding.btnCut");
        final class CutClick extends Lambda implements Function1 {
            CutClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                PreviewFormatAudioActivity activity = PreviewFormatAudioActivity.this;
                Audio audio = activity.getViewModel().formatClicks.getValue();
                if (audio != null) {
                    // Opens the cut screen with the finished output as its input.
                    activity.startActivity(GarsaTecActivity.Launcher.createIntent(activity, audio));
                } else {
                    ContextExKt.showToast(activity, R.string.error_common);
                }
                return Unit.INSTANCE;
            }
        }
        ViewExKt.setDebouncedClickListener(linearLayout3, new CutClick());
        ((ActivityPreviewCutAudioBinding) getBinding()).btnFormat.setOnClickListener(new FormatOrDialogClick(0, this));
    }

    @Override
    public final void handleBackPress() {
        // While either flag is true, back opens a confirmation, and confirming reaches onExit
        // through onExitConfirmed. Otherwise the base back handling runs.
        if (Intrinsics.areEqual(getViewModel().isProcessing.getValue(), (Object) true) || Intrinsics.areEqual(getViewModel().isEnabled.getValue(), (Object) true)) {
            String string = getString(R.string.exit_when_cutting_audio);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.exit_when_cutting_audio)");
            BaseDialogFragment newInstance = ExitWhenProcessingDialog.ExitWhenProcessingDialogFactory.INSTANCE.newInstance(string);
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            newInstance.showDialog(supportFragmentManager, ExitWhenProcessingDialog.class.getSimpleName());
            // Returning here keeps the base handler from also closing the screen.
            return;
        }
        super.handleBackPress();
    }

    /** OK on the error dialog (the source file is gone) leaves the screen. */
    @Override
    public final void onOkClicked() {
        // Uses the same exit path as a confirmed back press, so any partial output is removed as
        // well.
        onExit();
    }

    @Override
    public final void onAdClosed() {
        ContextExKt.openWriteSettings(this);
    }

    @Override
    public final void onExitConfirmed() {
        // Called when the user confirms the dialog opened by handleBackPress.
        onExit();
    }

    @Override
    public final void onFileRenamed(Audio audio) {
        // A renamed file replaces the shown result; the result observer reloads it without
        // counting it again.
        getViewModel().formatClicks.postValue(audio);
    }

    @Override
    public final void onPlaybackCompleted() {
        MediaPlayer mediaPlayer = this.player;
        if (mediaPlayer != null) {
            // The icon is activated while the player is not playing. onPlaybackPaused and
            // onPlayerReady apply the same rule.
            boolean z = !mediaPlayer.isPlaying();
            ((ActivityPreviewCutAudioBinding) getBinding()).ivPlayPause.setActivated(z);
        }
    }

    @Override
    public final void onPlaybackFailed() {
        ConstraintLayout constraintLayout = ((ActivityPreviewCutAudioBinding) getBinding()).layoutError;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.layoutError");
        // Shows the shared error text; the progress panel is left as it is.
        ViewExKt.setVisible(constraintLayout);
        ((ActivityPreviewCutAudioBinding) getBinding()).tvError.setText(R.string.error_common);
    }

    @Override
    public final void onPlaybackPaused() {
        MediaPlayer mediaPlayer = this.player;
        if (mediaPlayer != null) {
            boolean z = !mediaPlayer.isPlaying();
            ((ActivityPreviewCutAudioBinding) getBinding()).ivPlayPause.setActivated(z);
        }
    }

    @Override
    public final void onPlayerReady() {
        MediaPlayer mediaPlayer = this.player;
        if (mediaPlayer != null) {
            boolean z = !mediaPlayer.isPlaying();
            ((ActivityPreviewCutAudioBinding) getBinding()).ivPlayPause.setActivated(z);
        }
    }

    @Override
    public final void onProgressChanged2(int i) {
        ((ActivityPreviewCutAudioBinding) getBinding()).seekBar.setProgress(i);
        ((ActivityPreviewCutAudioBinding) getBinding()).tvCurrentTime.setText(gc1.b(i));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getViewModel();
        // Only when the screen is closed for good, not when it is recreated.
        if (isFinishing()) RxFFmpegInvoke.getInstance().exit();
    }

    @Override
    public final void onRetryPlayback() {
        // Retries with the finished audio's uri, whereas loadAudio received its url. With no
        // result, nothing happens.
        Audio value = getViewModel().formatClicks.getValue();
        if (value != null) {
            playAudio(value.uri);
        }
    }

    /** The home action under the name the home button's listener uses. */
    public static final class NavigateHomeAction extends com.torvozo.videotoaudio.audioeditor.ui.home.preview.NavigateHomeAction {
        public NavigateHomeAction(PreviewFormatAudioActivity activity) {
            super(activity);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // outState must be non-null; the check throws otherwise.
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
        // Null is stored while no result exists, and initViews then treats the bundle as holding
        // no result.
        bundle.putParcelable("arg_exported_audio", getViewModel().formatClicks.getValue());
    }
}
