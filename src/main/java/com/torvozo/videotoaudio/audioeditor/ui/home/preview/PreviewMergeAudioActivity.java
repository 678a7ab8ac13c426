/*
 * Drives a merge from start to result. initViews either restores the merged Audio from the saved
 * state or, when the view model is neither processing nor saving, launches MergeAudioJob on the IO
 * dispatcher in the view model's scope. setupListeners registers the LiveData observers that
 * switch between the progress, error and result layouts, and setupObservers attaches the click and
 * seek listeners. The result observer prepares playback through prepareFromUrl, and the player
 * callbacks keep the play icon and seek bar in step. Confirming the exit dialog stops the shared
 * FFmpeg command.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.preview;

import android.os.Bundle;
import android.os.Parcelable;
import android.widget.SeekBar;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import activity.base.ActionClickHandler;
import activity.base.ClickHandler;
import app.audioplayer.HiltPreviewMergeActivity;
import app.cutvideo.CutActionClickListener;
import app.cutvideo.ExportActionClickListener;
import app.cutvideo.FileShareListener;
import app.cutvideo.SocialShareListener;
import app.cutvideo.TwitterShareListener;
import app.cutvideo.YoutubeShareListener;
import app.dialog2.ExitWhenProcessingDialog;
import app.export2.MergeAudioJob;
import app.ext.ViewExKt;
import app.nativebridge.NativeEventSink;
import app.ui.listeners2.ActivityClickListener;
import app.ui.listeners2.ExportPreviewClickListener;

import com.google.android.gms.internal.ads.gc1;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.torvozo.videotoaudio.audioeditor.ui.home.mergeaudio.ExportMergeAudioViewModel;
import com.videotoaudio.videotomp3.R;

import databinding.ActivityPreviewCutAudioBinding;
import io.microshow.rxffmpeg.RxFFmpegInvoke;
import kotlinx.coroutines.Dispatchers;
import model.Audio;
import rate.RateDialog;
import settings.AppPrefs;

/**
 * Merges the audios of SelectedAudioHolder (MergeAudioJob), shows the progress, then the merged
 * file with play, share and rename. A result kept in the saved state is shown again without a new
 * merge.
 */
public final class PreviewMergeAudioActivity extends HiltPreviewMergeActivity
        implements ExitWhenProcessingDialog.ExitWhenProcessingDialogListener {
    public static final int DEFAULT_INDEX = 0;
    /**
     * The result observer checks it for null and skips counting and the rate prompt while it is
     * unset.
     */
    public AppPrefs sharedPref;
    /**
     * Set once the export has been counted, so a later result, such as a rename posted by
     * onFileRenamed, neither counts again nor prompts again.
     */
    private boolean exportCounted;

    public ExportMergeAudioViewModel getViewModel() {
        return new ViewModelProvider(this).get(ExportMergeAudioViewModel.class);
    }

    /**
     * getBinding gives a plain ViewBinding here; the cast exposes the typed views of the inflated
     * layout.
     */
    private ActivityPreviewCutAudioBinding views() {
        return (ActivityPreviewCutAudioBinding) getBinding();
    }

    @Override
    public ViewBinding createBinding() {
        return ActivityPreviewCutAudioBinding.inflate(getLayoutInflater());
    }

    @Override
    public NativeEventSink getNativeAdConfig() {
        return views().layoutAd;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // These four views stay hidden for the whole screen; nothing here shows them again.
        ViewExKt.setGone(views().layoutSetup);
        ViewExKt.setGone(views().btnShare);
        ViewExKt.setGone(views().btnShareOther);
        ViewExKt.setGone(views().btnAudioList);
        // A non-null Audio saved by onSaveInstanceState means the merge had finished; null or a
        // missing key means it had not.
        Parcelable saved = savedInstanceState != null ? savedInstanceState.getParcelable("arg_exported_audio") : null;
        if (saved instanceof Audio) {
            // A restored result was counted before, so the observer must not count it again.
            exportCounted = true;
            getViewModel().audioResult.setValue((Audio) saved);
        } else if (!Boolean.TRUE.equals(getViewModel().isProcessing.getValue())
                && !Boolean.TRUE.equals(getViewModel().isSaving.getValue())) {
            // A view model kept across a configuration change may still be merging or saving, so a
            // new job starts only when neither flag is true. The job runs in viewModelScope, so it
            // lasts across a recreation and ends when the view model is cleared.
            ExportMergeAudioViewModel viewModel = getViewModel();
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new MergeAudioJob(viewModel, this, null));
        }
    }

    @Override
    public void setupListeners() {
        ExportMergeAudioViewModel viewModel = getViewModel();
        // Only the true case changes views; after processing, the result or failure observer takes
        // over the layout.
        viewModel.isProcessing.observe(this, processing -> {
            if (Boolean.TRUE.equals(processing)) {
                ViewExKt.setVisible(views().layoutProgress);
                ViewExKt.setGone(views().layoutControl);
                ViewExKt.setGone(views().btnHome);
                ViewExKt.setGone(views().btnMore);
            }
        });
        // Negative progress is clamped to 0 for the text, so -1 shows as 0.
        viewModel.progress.observe(this, progress ->
                views().tvProgress.setText(getString(R.string.exporting_with_percent, Math.max(0, progress))));
        viewModel.isSaving.observe(this, saving -> {
            // Once saving starts, the percent text gives way to a plain exporting text; false
            // leaves the text as it is.
            if (Boolean.TRUE.equals(saving)) {
                views().tvProgress.setText(R.string.exporting);
            }
        });
        viewModel.audioResult.observe(this, audio -> {
            // audioResult starts empty; null is ignored so the progress view stays.
            if (audio == null) {
                return;
            }
            views().tvName.setText(audio.name);
            views().tvPath.setText(audio.url);
            views().tvDuration.setText(gc1.b(audio.duration));
            views().tvCurrentTime.setText(R.string.duration_default);
            // The maximum is the duration in milliseconds, as gc1.b reads it, which is the unit
            // seekTo takes when the user drags.
            views().seekBar.setMax(audio.duration);
            ViewExKt.setGone(views().layoutProgress);
            ViewExKt.setVisible(views().layoutControl);
            ViewExKt.setVisible(views().btnHome);
            ViewExKt.setVisible(views().btnMore);
            // Each result, including a renamed file posted by onFileRenamed, reloads the player
            // from its path.
            prepareFromUrl(audio.url);
            // Only the first result counts as an export. A finished merge takes the stored count
            // from n to n+1 and may show the rate dialog; a later rename leaves both alone.
            if (sharedPref != null && !exportCounted) {
                exportCounted = true;
                sharedPref.setCountExportMedia(sharedPref.getCountExportMedia() + 1);
                if (sharedPref.shouldAskForRate()) {
                    new RateDialog().showDialog(getSupportFragmentManager(), RateDialog.class.getSimpleName());
                }
            }
        });
        // An FFmpeg error (isCompleted) or a failed save (isCancelled) shows the error text.
        androidx.lifecycle.Observer<Boolean> failureObserver = failed -> {
            if (Boolean.TRUE.equals(failed)) {
                ViewExKt.setGone(views().layoutProgress);
                // Only the progress layout is hidden here; layoutControl stays as the processing
                // observer left it.
                ViewExKt.setVisible(views().layoutError);
                views().tvError.setText(R.string.error_common);
            }
        };
        viewModel.isCompleted.observe(this, failureObserver);
        viewModel.isCancelled.observe(this, failureObserver);
    }

    @Override
    public void setupObservers() {
        views().btnBack.setOnClickListener(new ExportActionClickListener(1, this));
        views().btnClose.setOnClickListener(new CutActionClickListener(1, this));
        views().btnHome.setOnClickListener(new ClickHandler(2, this));
        views().btnPlay.setOnClickListener(new ActionClickHandler(this, 2));
        views().btnShareFacebook.setOnClickListener(new SocialShareListener(this, 1));
        views().btnShareInstagram.setOnClickListener(new TwitterShareListener(this, 1));
        views().btnShareTwitter.setOnClickListener(new YoutubeShareListener(this, 1));
        views().btnShareYoutube.setOnClickListener(new FileShareListener(this, 1));
        views().btnMore.setOnClickListener(new ExportPreviewClickListener(this, 2));
        views().btnFormat.setOnClickListener(new ActivityClickListener(2, this));
        views().seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek. setProgress in onProgressChanged2 arrives with
                // fromUser false, so playback updates never seek the player onto itself.
                if (fromUser && player != null) {
                    player.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /** While the merge or the save runs, back asks before leaving. */
    @Override
    public void handleBackPress() {
        ExportMergeAudioViewModel viewModel = getViewModel();
        if (Boolean.TRUE.equals(viewModel.isProcessing.getValue()) || Boolean.TRUE.equals(viewModel.isSaving.getValue())) {
            ExitWhenProcessingDialog.ExitWhenProcessingDialogFactory.INSTANCE
                    .newInstance(getString(R.string.exit_when_cutting_audio))
                    .showDialog(getSupportFragmentManager(), ExitWhenProcessingDialog.class.getSimpleName());
            // The return keeps the base back handling, and with it leaving the screen, from
            // running while the dialog is open.
            return;
        }
        super.handleBackPress();
    }

    @Override
    public void onExitConfirmed() {
        // exit stops the command on the shared RxFFmpegInvoke instance before the screen closes.
        RxFFmpegInvoke.getInstance().exit();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // isFinishing is false for a configuration change; then the merge keeps running for the
        // recreated screen, whose view model still holds it.
        if (isFinishing()) {
            RxFFmpegInvoke.getInstance().exit();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Null when no result exists yet, which initViews reads as no saved result.
        outState.putParcelable("arg_exported_audio", getViewModel().audioResult.getValue());
    }

    @Override
    public void onFileRenamed(Audio audio) {
        // postValue delivers on the main thread; the result observer then refreshes the texts and
        // the player, and exportCounted keeps the count unchanged.
        getViewModel().audioResult.postValue(audio);
    }

    /**
     * Ready, completed and paused all just refresh the icon from the player's own state.
     */
    @Override
    public void onPlayerReady() {
        showPlaying();
    }

    @Override
    public void onPlaybackCompleted() {
        showPlaying();
    }

    @Override
    public void onPlaybackPaused() {
        showPlaying();
    }

    /** The play icon is activated while the player is not playing. */
    private void showPlaying() {
        // player belongs to the base class; the check skips the icon when no player exists.
        if (player != null) {
            views().imgPlay.setActivated(!player.isPlaying());
        }
    }

    @Override
    public void onPlaybackFailed() {
        // A playback failure shows the error text without hiding the controls.
        ViewExKt.setVisible(views().layoutError);
        views().tvError.setText(R.string.error_common);
    }

    @Override
    public void onProgressChanged2(int progress) {
        // progress is the play position in milliseconds, e.g. 65000 sets the bar to 65000 of the
        // duration and shows "01:05".
        views().seekBar.setProgress(progress);
        views().tvCurrentTime.setText(gc1.b(progress));
    }

    @Override
    public void onRetryPlayback() {
        // Replays from the result's uri, whereas a new result is prepared from its url.
        Audio audio = getViewModel().audioResult.getValue();
        if (audio != null) {
            playAudio(audio.uri);
        }
    }
}
