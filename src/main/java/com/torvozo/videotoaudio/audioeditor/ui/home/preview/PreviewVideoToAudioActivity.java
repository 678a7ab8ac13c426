/*
 * Keeps the conversion state in VideoToAudioViewModel. convertAudio starts the conversion,
 * percentLive, selectedFile, errorLive and cancelLive report on it, and setupObservers maps each
 * onto the progress, result or error layout. showResult prepares a fresh MediaPlayer for every
 * result and releases the one before. onRenameConfirmed feeds the renamed row back through
 * selectedFile, so renames update the screen along the same path. exportCounted and the result are
 * saved in the instance state, so a screen restored with a result neither counts it again nor
 * converts again.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.preview;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.ads.gc1;
import com.torvozo.videotoaudio.audioeditor.ui.home.MainActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.viewmodel.VideoToAudioViewModel;
import com.videotoaudio.videotomp3.R;

import java.io.File;
import java.util.Collections;

import app.banner.BannerContainer;
import app.dialog2.ExitWhenProcessingDialog;
import app.ext.ContextExKt;
import app.filedialog.RenameFileDialog;
import app.media.AudioFile;
import app.premium.TaggedActionClickListener;
import databinding.ActivityPreviewBinding;
import model.Audio;
import rate.RateDialog;
import settings.AppPrefs;
import ui.InjectablePreviewActivity;
import ui.PlayPauseOrVolumeClickListener;
import ui.PreviewVideoActionClickListener;
import ui.ShareVideoClickListener;
import ui.ShareVideoToFacebookClickListener;
import ui.ShareVideoToInstagramClickListener;
import ui.ShareVideoToTwitterClickListener;
import ui.ShareVideoToYoutubeClickListener;
import kotlin.io.FilesKt;

/**
 * Result screen of one video-to-audio conversion: runs the conversion of the AudioFile given as
 * "arg_wrap_audio_file" (ffmpeg, then a copy into the media library) with its progress, then shows
 * the new audio (name, path, duration), plays it and offers share, rename and ringtone. Back while
 * converting asks first and cancels the conversion.
 */
public final class PreviewVideoToAudioActivity extends InjectablePreviewActivity<ActivityPreviewBinding>
        implements ExitWhenProcessingDialog.ExitWhenProcessingDialogListener, RenameFileDialog.RenameFileDialogListener {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Used without a null check in the result observer, so it must be set before the first result
     * arrives.
     */
    public AppPrefs sharedPref;
    /**
     * The prepared player for the current result; null before any result and after release.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Null when the extra is missing or of another type; the screen then shows only the error.
     */
    public AudioFile audioFile;
    /** The audio waiting for the write request before it is renamed. */
    public Audio pendingRename;
    /**
     * Restored from the saved state so a recreated screen does not count the same export twice.
     */
    private boolean exportCounted;

    /**
     * Registered in a field initializer, so it exists before the activity starts, as
     * registerForActivityResult requires.
     */
    public final ActivityResultLauncher<IntentSenderRequest> writeRequestLauncher =
            registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), result -> {
                // The rename dialog opens only on RESULT_OK with an audio waiting; a denied
                // request changes nothing.
                if (result.getResultCode() == RESULT_OK && pendingRename != null) {
                    showRenameDialog(pendingRename);
                }
            });

    /**
     * Every call returns the same view model kept for this activity, so all observers share its
     * LiveData.
     */
    public final VideoToAudioViewModel getViewModel() {
        return new ViewModelProvider(this).get(VideoToAudioViewModel.class);
    }

    @Override
    public ActivityPreviewBinding createBinding() {
        return ActivityPreviewBinding.inflate(getLayoutInflater());
    }

    @Override
    public BannerContainer getBannerAd() {
        return getBinding().layoutAd;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Without saved state, or without the key, the flag is false.
        exportCounted = savedInstanceState != null && savedInstanceState.getBoolean("export_counted");
        Parcelable extra = getIntent().getParcelableExtra("arg_wrap_audio_file");
        // Any other Parcelable under the key is treated like a missing one.
        audioFile = extra instanceof AudioFile ? (AudioFile) extra : null;
        if (audioFile == null) {
            showError();
            return;
        }
        // The text shows 0 percent until the first percentLive value arrives.
        getBinding().tvProgress.setText(getString(R.string.converting_with_percent, "0"));
        // A screen recreated for a configuration change keeps its view model, and with it the running or finished conversion;
        // one restored after its process ended shows the saved result, or converts again.
        Parcelable saved = savedInstanceState != null ? savedInstanceState.getParcelable("arg_exported_audio") : null;
        if (saved instanceof Audio) {
            getViewModel().selectedFile.setValue((Audio) saved);
        } else if (savedInstanceState == null || getLastNonConfigurationInstance() == null) {
            // The conversion gets the application context, which outlives this activity.
            getViewModel().convertAudio(getApplicationContext(), audioFile);
        }
    }

    @Override
    public void setupObservers() {
        VideoToAudioViewModel viewModel = getViewModel();
        // percent is clamped to 0..99, so null shows 0 and 100 shows 99; the result layout, not
        // this text, marks the end.
        viewModel.percentLive.observe(this, (Integer percent) -> getBinding().tvProgress.setText(
                getString(R.string.converting_with_percent, String.valueOf(Math.max(0, Math.min(99, percent == null ? 0 : percent))))));
        viewModel.selectedFile.observe(this, (Audio audio) -> {
            if (audio != null) {
                // The first result is the export; a later one is the same file renamed.
                boolean exported = !exportCounted;
                showResult(audio);
                if (exported) {
                    exportCounted = true;
                    // Each counted export adds one to the stored total, e.g. 4 becomes 5;
                    // shouldAskForRate then decides from the prefs whether to prompt.
                    sharedPref.setCountExportMedia(sharedPref.getCountExportMedia() + 1);
                    if (sharedPref.shouldAskForRate()) {
                        new RateDialog().showDialog(getSupportFragmentManager(), RateDialog.class.getSimpleName());
                    }
                }
            }
        });
        // An error and a cancel end in the same error layout; false or null leaves the screen
        // unchanged.
        viewModel.errorLive.observe(this, (Boolean error) -> {
            if (Boolean.TRUE.equals(error)) {
                showError();
            }
        });
        viewModel.cancelLive.observe(this, (Boolean cancelled) -> {
            if (Boolean.TRUE.equals(cancelled)) {
                showError();
            }
        });
    }

    @Override
    public void setupListeners() {
        ActivityPreviewBinding binding = getBinding();
        // The back button goes through the same check as system back, so it also asks while
        // converting.
        binding.btnBack.setOnClickListener(view -> handleBackPress());
        binding.playButton.setOnClickListener(new PlayPauseOrVolumeClickListener(0, this));
        binding.btnShare.setOnClickListener(new ShareVideoClickListener(this));
        binding.btnFacebook.setOnClickListener(new ShareVideoToFacebookClickListener(this));
        binding.btnInstagram.setOnClickListener(new ShareVideoToInstagramClickListener(this));
        binding.btnTwitter.setOnClickListener(new ShareVideoToTwitterClickListener(this));
        binding.btnYoutube.setOnClickListener(new ShareVideoToYoutubeClickListener(this));
        binding.btnRename.setOnClickListener(new TaggedActionClickListener(2, this));
        binding.btnHome.setOnClickListener(new PreviewVideoActionClickListener(0, this));
        // Ringtone acts only once a result exists; before that the tap does nothing.
        binding.btnRingtone.setOnClickListener(view -> {
            Audio audio = getViewModel().selectedFile.getValue();
            if (audio != null) {
                ContextExKt.setRingtoneAudio(this, audio);
            }
        });
    }

    private boolean isConverting() {
        // Converting means there is no result yet and no error is shown. A missing audio file
        // shows the error, so it never counts as converting.
        return getViewModel().selectedFile.getValue() == null && getBinding().layoutError.getVisibility() != View.VISIBLE;
    }

    @Override
    public void handleBackPress() {
        if (audioFile != null && isConverting()) {
            ExitWhenProcessingDialog.ExitWhenProcessingDialogFactory.INSTANCE
                    .newInstance(getString(R.string.exit_when_converting_audio))
                    .show(getSupportFragmentManager(), ExitWhenProcessingDialog.class.getSimpleName());
        } else {
            super.handleBackPress();
        }
    }

    @Override
    public void onExitConfirmed() {
        // The view model cancels the conversion before the screen closes, so the work stops once
        // the user has chosen to leave.
        getViewModel().cancelConversion();
        finish();
    }

    private void showResult(Audio audio) {
        ActivityPreviewBinding binding = getBinding();
        // Exactly one of progress, error and result is visible afterwards; showError sets the same
        // three views the other way round.
        binding.layoutProgress.setVisibility(View.GONE);
        binding.layoutError.setVisibility(View.GONE);
        binding.layoutResult.setVisibility(View.VISIBLE);
        binding.tvName.setText(audio.name);
        binding.tvPath.setText(audio.url);
        binding.tvDuration.setText(gc1.b(audio.duration));
        // Any player of an earlier result, e.g. from before a rename, is released before a new one
        // is built for the new path.
        releasePlayer();
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(audio.url);
            // prepare blocks until the file is ready, so the player can start as soon as this
            // returns.
            player.prepare();
            // Only a prepared player is kept; on failure mediaPlayer stays null.
            mediaPlayer = player;
            // Activated marks the button as not playing, the same state onPause sets.
            binding.playButton.setActivated(true);
        } catch (Exception e) {
            player.release();
            e.printStackTrace();
        }
    }

    private void showError() {
        ActivityPreviewBinding binding = getBinding();
        binding.layoutProgress.setVisibility(View.GONE);
        binding.layoutResult.setVisibility(View.GONE);
        binding.layoutError.setVisibility(View.VISIBLE);
        binding.tvError.setText(R.string.error_common);
    }

    /**
     * Renames the audio: on Android 11+ without write access to its row, the system is asked
     * first and the rename dialog follows when the user agrees.
     */
    public final void requestWritePermission(Audio audio) {
        // Stored first, so the launcher's callback can open the dialog for this audio once the
        // user answers.
        pendingRename = audio;
        // Outside a binder call, the calling pid and uid are this process's own, so the check asks
        // whether the app itself may write the uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && audio.uri != null
                && checkUriPermission(audio.uri, Binder.getCallingPid(), Binder.getCallingUid(),
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != PackageManager.PERMISSION_GRANTED) {
            try {
                writeRequestLauncher.launch(new IntentSenderRequest.Builder(
                        MediaStore.createWriteRequest(getContentResolver(), Collections.singletonList(audio.uri)).getIntentSender()).build());
                // The return leaves the dialog to the launcher's callback; if building the request
                // throws, the dialog opens directly below.
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        showRenameDialog(audio);
    }

    private void showRenameDialog(Audio audio) {
        RenameFileDialog.Factory.INSTANCE.newInstance(audio).show(getSupportFragmentManager(), RenameFileDialog.class.getSimpleName());
    }

    @Override
    public void onRenameConfirmed(String newFileName, Audio currentAudio) {
        File file = new File(currentAudio.url);
        String extension = FilesKt.getExtension(file);
        // The old extension is kept, so renaming "a/song.mp3" to "tune" targets "a/tune.mp3".
        File renamed = new File(file.getParentFile(), newFileName + "." + extension);
        // Blank names and names already taken in the folder are refused with a toast before
        // anything changes.
        if (newFileName.trim().isEmpty() || renamed.exists()) {
            Toast.makeText(this, R.string.error_common, Toast.LENGTH_SHORT).show();
            return;
        }
        ContentValues values = new ContentValues();
        // DISPLAY_NAME carries the new name to the media library on every version.
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, renamed.getName());
        // Before Android 10 the file itself is renamed here and DATA gets its new path; from
        // Android 10 on only the row is updated, and renaming the file is left to the media
        // library's handling of DISPLAY_NAME.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (!file.renameTo(renamed)) {
                Toast.makeText(this, R.string.error_common, Toast.LENGTH_SHORT).show();
                return;
            }
            values.put(MediaStore.MediaColumns.DATA, renamed.getAbsolutePath());
        }
        // The player holding the old path is released before the row changes; showResult builds a
        // new one for the renamed audio.
        releasePlayer();
        Uri uri = currentAudio.uri;
        try {
            getContentResolver().update(uri, values, null, null);
            // The row is read back so the screen shows the new name and path; if the query gives
            // null, the old audio is shown again.
            Audio audio = getViewModel().repository.queryAudioByUri(uri);
            // Setting selectedFile reruns the result observer, which shows the audio again;
            // exportCounted is already true, so nothing is counted.
            getViewModel().selectedFile.setValue(audio != null ? audio : currentAudio);
            Toast.makeText(this, R.string.file_successfully_renamed, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.error_common, Toast.LENGTH_SHORT).show();
        }
    }

    private void releasePlayer() {
        // Nulling the field makes later calls, e.g. in onDestroy after a rename, do nothing.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a playing player is paused; the button then shows the not-playing state.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            getBinding().playButton.setActivated(true);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both values must survive a process restart: the flag prevents a second count, and the
        // audio lets initViews show the result without converting.
        outState.putBoolean("export_counted", exportCounted);
        // Null while no result exists, which initViews treats as nothing saved.
        outState.putParcelable("arg_exported_audio", getViewModel().selectedFile.getValue());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released whether the screen finishes or is recreated. A recreated screen's
        // new selectedFile observer receives the kept value, and showResult builds a new player.
        releasePlayer();
    }

    /** The home action, run through runAction (after an ad when one is shown). */
    public static final class PendingAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        public final PreviewVideoToAudioActivity activity;

        public PendingAction(PreviewVideoToAudioActivity activity) {
            this.activity = activity;
        }

        @Override
        public kotlin.Unit invoke() {
            Intent intent = new Intent(activity, MainActivity.class);
            // CLEAR_TOP with SINGLE_TOP brings back a MainActivity already in the task and closes
            // the screens above it, instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
            activity.finish();
            return kotlin.Unit.INSTANCE;
        }
    }
}
