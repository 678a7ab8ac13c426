/*
 * Shows one audio file passed in the launching intent, plays it, and offers actions on it:
 * sharing, setting it as ringtone or alarm, and opening the cutter. initViews reads the Audio
 * extra, and only when it is present and its file exists does it fill the details through
 * showAudioDetails and prepare the player; otherwise an error dialog appears. Player callbacks
 * keep the play icon in step with isPlaying. onProgressChanged2 launches a ProgressTickAction on
 * the lifecycle scope, which moves the seek bar and the time label. onFileRenamed swaps in the new
 * Audio and repeats the same display-and-prepare steps.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.preview;

import ag.p;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;

import app.premium.ErrorFileDialog;
import app.filedialog.FileDialog;
import app.base.BaseDialogFragment;
import app.ext.ContextExKt;
import app.ext.StringExKt;
import app.ext.ViewExKt;
import app.audio.AudioFileHelper;
import app.audioplayer.HiltPreviewAudioActivity;
import app.audioplayer.ExtensionPickerClickListener;
import app.audioplayer.ShareOrExportClickListener;
import app.audioplayer.ShareAudioInstagramListener;
import app.audioplayer.ShareAudioTwitterListener;
import app.audioplayer.ShareYoutubeOrSaveListener;
import app.audioplayer.ShareFileOrEffectListener;
import app.audioplayer.MediaPlayerOrConvertListener;
import app.preview.DispatchClickListener;
import app.ui.listeners.ActionClickListener;
import app.nativebridge.NativeEventSink;
import settings.AppPrefs;
import model.Audio;
import databinding.ActivityPreviewCutAudioBinding;

import com.google.android.gms.internal.ads.gc1;
import kotlin.ResultKt;
import com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.GarsaTecActivity;

import jg.a0_2;

import kotlin.Unit;

import rf.d_2;
import tf.i_2;
import androidx.viewbinding.ViewBinding;

/**
 * Màn hình xem trước và phát audio.
 */
public final class PreviewAudioActivity extends HiltPreviewAudioActivity implements ErrorFileDialog.ErrorDialogListener, FileDialog.FileActionListener {

    public static final int DEFAULT_PROGRESS = 0;
    
    /**
     * Stays null when the extra is missing or is not an Audio. The ringtone, alarm, cut and retry
     * handlers each check it before use.
     */
    @Nullable
    public Audio currentAudio;
    
    public AppPrefs sharedPref;

    @NonNull
    @Override
    public final ViewBinding createBinding() {
        // Every other method casts getBinding() to ActivityPreviewCutAudioBinding, so the binding
        // inflated here must be of that type.
        return ActivityPreviewCutAudioBinding.inflate(getLayoutInflater());
    }

    @Override
    public final NativeEventSink getNativeAdConfig() {
        return ((ActivityPreviewCutAudioBinding) getBinding()).layoutAd;
    }

    @Override
    public final void initViews(@Nullable final Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        
        final Intent intent = getIntent();
        // On API 33 and later the typed overload returns an Audio directly. Older versions only
        // have the untyped overload, so the result is checked below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            currentAudio = intent.getParcelableExtra("extra_audio", Audio.class);
        } else {
            final Parcelable extra = intent.getParcelableExtra("extra_audio");
            // The instanceof test turns a missing extra, or one of another type, into null instead
            // of a ClassCastException.
            currentAudio = extra instanceof Audio ? (Audio) extra : null;
        }
        
        // Both conditions are needed. For example, an Audio whose file was deleted fails exists(),
        // so the error dialog shows and the player is never prepared.
        if (currentAudio != null && AudioFileHelper.exists(currentAudio.getUrl())) {
            showAudioDetails(currentAudio.getDuration(), currentAudio.getName(), currentAudio.getUrl());
            prepareFromUrl(currentAudio.getUrl());
        } else {
            showErrorDialog();
        }
    }
    
    private void showErrorDialog() {
        // The dialog's simple class name serves as the fragment tag.
        final BaseDialogFragment dialog = ErrorFileDialog.ErrorFileFactory.create();
        dialog.showDialog(getSupportFragmentManager(), ErrorFileDialog.class.getSimpleName());
    }

    @Override
    public final void setupObservers() {
        ((ActivityPreviewCutAudioBinding) getBinding()).btnBack.setOnClickListener(new ActionClickListener(this, 1));
        ((ActivityPreviewCutAudioBinding) getBinding()).btnHome.setOnClickListener(new ExtensionPickerClickListener(0, this));
        ((ActivityPreviewCutAudioBinding) getBinding()).btnPlay.setOnClickListener(new MediaPlayerOrConvertListener(this, 0));
        
        ((ActivityPreviewCutAudioBinding) getBinding()).seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(@NonNull final SeekBar seekBar, final int progress, final boolean fromUser) {
                // setProgress calls made by ProgressTickAction also reach this callback, with
                // fromUser false. Without this filter, every tick would seek the player back to
                // its own position.
                if (fromUser) {
                    // Nhảy tới thời điểm người dùng chọn
                    if (player != null) {
                        // The seek bar's max is the audio duration set in showAudioDetails, so a
                        // dragged value is on the same scale the player's position ticks use.
                        player.seekTo(progress);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(@NonNull final SeekBar seekBar) {
                // no-op
            }

            @Override
            public void onStopTrackingTouch(@NonNull final SeekBar seekBar) {
                // no-op
            }
        });
        
        ((ActivityPreviewCutAudioBinding) getBinding()).btnShare.setOnClickListener(new ShareOrExportClickListener(this, 0));

        ((ActivityPreviewCutAudioBinding) getBinding()).btnShareInstagram.setOnClickListener(new ShareAudioInstagramListener(this));

        ((ActivityPreviewCutAudioBinding) getBinding()).btnShareTwitter.setOnClickListener(new ShareAudioTwitterListener(this, 0));

        ((ActivityPreviewCutAudioBinding) getBinding()).btnShareYoutube.setOnClickListener(new ShareYoutubeOrSaveListener(this, 0));

        ((ActivityPreviewCutAudioBinding) getBinding()).btnMore.setOnClickListener(new ShareFileOrEffectListener(this, 0));

        // Xử lý set Nhạc Chuông và Báo Thức
        ViewExKt.setDebouncedClickListener(((ActivityPreviewCutAudioBinding) getBinding()).btnSetRingtone, view -> {
            // With no current audio the ringtone, alarm and cut buttons do nothing but show the
            // common error toast.
            if (currentAudio != null) {
                ContextExKt.setRingtoneAudio(this, currentAudio);
            } else {
                ContextExKt.showContextToast(this, com.videotoaudio.videotomp3.R.string.error_common);
            }
            // The listener is a Kotlin function type, so it must return Unit.
            return Unit.INSTANCE;
        });

        ViewExKt.setDebouncedClickListener(((ActivityPreviewCutAudioBinding) getBinding()).btnSetAlarm, view -> {
            if (currentAudio != null) {
                ContextExKt.setAlarmAudio(this, currentAudio);
            } else {
                ContextExKt.showContextToast(this, com.videotoaudio.videotomp3.R.string.error_common);
            }
            return Unit.INSTANCE;
        });

        // Chuyển màn hình sang Cut
        ViewExKt.setDebouncedClickListener(((ActivityPreviewCutAudioBinding) getBinding()).btnCut, view -> {
            if (currentAudio != null) {
                // The cutter screen receives the current Audio, which after a rename is the
                // renamed one.
                startActivity(GarsaTecActivity.Launcher.createIntent(this, currentAudio));
            } else {
                ContextExKt.showContextToast(this, com.videotoaudio.videotomp3.R.string.error_common);
            }
            return Unit.INSTANCE;
        });
        
        ((ActivityPreviewCutAudioBinding) getBinding()).btnClose.setOnClickListener(new DispatchClickListener(1, this));

    }

    @Override
    public final void onPlayerReady() {
        // The icon is activated exactly when the player is not playing. After playback completes,
        // isPlaying is false, so it becomes activated; the completion and pause callbacks repeat
        // this same rule.
        if (player != null) {
            ((ActivityPreviewCutAudioBinding) getBinding()).imgPlay.setActivated(!player.isPlaying());
        }
    }

    @Override
    public final void onPlaybackCompleted() {
        if (player != null) {
            ((ActivityPreviewCutAudioBinding) getBinding()).imgPlay.setActivated(!player.isPlaying());
        }
    }

    @Override
    public final void onPlaybackPaused() {
        if (player != null) {
            ((ActivityPreviewCutAudioBinding) getBinding()).imgPlay.setActivated(!player.isPlaying());
        }
    }

    @Override
    public final void onPlaybackFailed() {
        // On failure the error layout is revealed with the common message, while the controls stay
        // as they were.
        ConstraintLayout errorLayout = ((ActivityPreviewCutAudioBinding) getBinding()).layoutError;
        ViewExKt.setVisible(errorLayout);
        ((ActivityPreviewCutAudioBinding) getBinding()).tvError.setText(com.videotoaudio.videotomp3.R.string.error_common);
    }

    @Override
    public final void onRetryPlayback() {
        if (currentAudio != null) {
            // Retry plays from the Audio's uri, while initViews and onFileRenamed prepare from its
            // url.
            playFromUri(currentAudio.uri);
        }
    }

    @Override
    public final void onProgressChanged2(final int progress) {
        // Each tick launches its own coroutine; launchWhenCreated holds it until the lifecycle is
        // at least CREATED before the views are touched.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated(new ProgressTickAction(progress, null));
    }

    @Override
    public final void onOkClicked() {
        // Confirming the error dialog acts like pressing back, leaving a screen that has nothing
        // to show.
        handleBackPress();
    }

    @Override
    public final void onFileRenamed(@NonNull final Audio audio) {
        // Replacing currentAudio first means later ringtone, alarm, cut and retry actions use the
        // renamed file.
        currentAudio = audio;
        showAudioDetails(audio.duration, audio.name, audio.url);
        prepareFromUrl(audio.url);
    }
    
    @Override
    public final void showExitDialog() {
        ContextExKt.openWriteSettings(this);
    }
    
    /**
     * Hiển thị thông tin và ẩn phần đang load
     */
    public final void showAudioDetails(final int duration, @NonNull final String name, @NonNull final String url) {
        ((ActivityPreviewCutAudioBinding) getBinding()).tvName.setText(name);
        ((ActivityPreviewCutAudioBinding) getBinding()).tvPath.setText(StringExKt.removeStoragePrefix(url));
        ((ActivityPreviewCutAudioBinding) getBinding()).tvDuration.setText(gc1.b(duration));
        ((ActivityPreviewCutAudioBinding) getBinding()).tvCurrentTime.setText(getString(com.videotoaudio.videotomp3.R.string.duration_default));
        
        // Reveals the setup row, the home button and btnMore, which stay hidden until valid
        // details are known.
        LinearLayout layoutSetup = ((ActivityPreviewCutAudioBinding) getBinding()).layoutSetup;
        ViewExKt.setVisible(layoutSetup);
        
        FrameLayout btnHome = ((ActivityPreviewCutAudioBinding) getBinding()).btnHome;
        ViewExKt.setVisible(btnHome);
        
        FrameLayout btnShare = ((ActivityPreviewCutAudioBinding) getBinding()).btnMore;
        ViewExKt.setVisible(btnShare);
        
        ((ActivityPreviewCutAudioBinding) getBinding()).seekBar.setMax(duration);

        // The progress labels are removed from layout and the control layout is shown in their
        // place.
        ConstraintLayout layoutSeekbarLabels = ((ActivityPreviewCutAudioBinding) getBinding()).layoutProgress;
        ViewExKt.setGone(layoutSeekbarLabels);

        ConstraintLayout layoutControl = ((ActivityPreviewCutAudioBinding) getBinding()).layoutControl;
        ViewExKt.setVisible(layoutControl);
    }

    /**
     * Cập nhật thanh tiến trình và thời gian đang phát trên giao diện
     */
    private final class ProgressTickAction extends i_2 implements p<Object, Object, Object> {
        /**
         * The tick's position, captured once and reused by every copy made in m.
         */
        private final int progress;

        ProgressTickAction(int progress, d_2 continuation) {
            super(2, continuation);
            this.progress = progress;
        }

        @Override
        public final d_2 m(Object value, d_2 continuation) {
            // Returns a fresh instance carrying the same progress but bound to the given
            // continuation.
            return new ProgressTickAction(progress, continuation);
        }

        @Override
        public final Object h(Object obj, Object obj2) {
            // Makes a fresh copy through m and runs its body at once with Unit as input.
            return ((ProgressTickAction) m((a0_2) obj, (d_2) obj2)).q(Unit.INSTANCE);
        }

        @Override
        public final Object q(Object obj) {
            kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if the resumed value holds a failure, before any view is changed.
            ResultKt.throwOnFailure(obj);
            ((ActivityPreviewCutAudioBinding) PreviewAudioActivity.this.getBinding()).seekBar.setProgress(progress);
            ((ActivityPreviewCutAudioBinding) PreviewAudioActivity.this.getBinding()).tvCurrentTime.setText(gc1.b(progress));
            // Returning Unit rather than the suspended marker means the body always finishes in
            // one step.
            return Unit.INSTANCE;
        }
    }
}
