/*
 * Previews one video in an ExoPlayer and gathers audio export settings (format, cut range, fades,
 * volume, tags, quality, bitrate) in VideoToAudioViewModel, then turns them into an AudioFile on
 * export. initViews reads the video from the intent: mode 1 is a plain video, and other modes use
 * a wrapped item whose saved settings are restored. It then creates the format adapter, the player
 * and a 300 ms progress timer. Dialog callbacks write view-model fields and seek the player, and
 * setupObservers mirrors progress and loading LiveData into the seek bar and controls. onPause
 * pauses playback, and onDestroy releases the player, timer, focus manager and conversion.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.media.list.ExtensionAdapter;

import app.audiofocus.AudioFocusManager;

import app.audioplayer.ActivityClickListener;
import app.audioplayer.FacebookShareClickListener;
import app.audioplayer.ShareAudioTwitterListener;
import app.audioplayer.ShareFileOrEffectListener;
import app.audioplayer.ShareYoutubeOrSaveListener;
import app.audioplayer.TwitterShareClickListener;

import banner.BannerAdHost;

import app.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.internal.ads.gc1;
import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.viewmodel.VideoToAudioViewModel;

import app.media2.Bitrate;
import app.media2.MediaStoreHelper;

import databinding.ActivityVideoToAudioBinding;
import databinding.AdLayoutBinding;

import app.dialog.PrisaNiaDialog;
import app.dialog.CutVideoBottomSheetDialog;
import app.dialog.FadeVideoBottomSheetDialog;
import app.dialog.QualityAudioDialog;
import app.dialog.TagAudioDialog;
import app.dialog.VolumeVideoBottomSheetDialog;

import app.export3.EmptyPlayerEventListener;
import app.export3.OpenPreviewVideoAction;
import export.ProgressTickRunnable;
import app.export3.VideoToAudioBaseActivity;
import app.export3.VideoToAudioResultHandler;

import app.ext.ViewExKt;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.PlayToggleClickListener;
import app.ui.listeners.PlaybackClickListener;
import app.ui.listeners.ShareClickListener;
import app.ui.listeners.ShareDialogClickListener;
import app.ui.listeners.ToolbarClickListener;

import app.media.AudioFile;
import app.media.ConvertOptions;
import app.media.TagAudio;


import model.Video;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;

import kotlin.io.FilesKt;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Reflection;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;
import kotlin.Unit;

public final class VideoToAudioActivity extends VideoToAudioBaseActivity implements CutVideoBottomSheetDialog.CutVideoBottomSheetDialogListener, FadeVideoBottomSheetDialog.FadeVideoBottomSheetDialogListener, popup.OptionPopup.OptionListener, VolumeVideoBottomSheetDialog.VolumeListener, TagAudioDialog.TagVideoDialogListener, QualityAudioDialog.QualityAudioDialogListener, PrisaNiaDialog.ExportListener, BannerAdHost {
    /**
     * Created in initViews only after a video was found; onExport and the restore branch of
     * initViews throw if it is still unset when they reach it.
     */
    public ExtensionAdapter adapterExtension;
    /**
     * Holds the video being converted, taken from "arg_video" in mode 1 or from the wrapped item
     * otherwise. It is null when the intent has neither, which shows the error layout and skips
     * all player setup.
     */
    public Video videoInfo;
    /** Second names of videoInfo and videoName, as the click listeners read them. */
    public Video selectedVideo;
    /**
     * Set from videoName at the end of initViews, so it stays empty whenever no video was found.
     */
    public String nameOfVideo = "";
    /**
     * Matches the default of the "arg_mode" extra and the starting value of mode.
     */
    public static final int DEFAULT_MODE = 1;
    /**
     * The wrapped item from "arg_wrap_video", read only when mode is not 1. Its audioFile supplies
     * the settings that initViews restores and the format it preselects.
     */
    public app.media.MediaItem video;
    /**
     * Stays null until initViews builds it, and stays null for good when no video was found, so
     * every use checks for null first.
     */
    public ExoPlayer player;
    /**
     * Resolves VideoToAudioViewModel on its first getValue() from the store, factory and extras
     * producers passed in the constructor, and returns the same instance afterwards. Read it only
     * through getViewModel().
     */
    public final ViewModelLazy viewModelLazy;
    /**
     * Holds the file name of the video's url without its extension. It stays empty until initViews
     * completes with a video.
     */
    public String videoName;
    /**
     * Its background thread runs progressTask. The task is scheduled once in initViews and the
     * timer is cancelled in onDestroy.
     */
    public final Timer timer;
    public final TimerTask progressTask;
    /**
     * Launch mode read from "arg_mode". Mode 1 shows Export; any other value shows OK, and shows
     * the bitrate button once a wrapped item was restored.
     */
    public int mode;
    /**
     * Holds an AudioFocusManager that is built on the first getValue() with an AudioFocusListener
     * for this activity. startPlaybackIfReady and onDestroy are its only readers here.
     */
    public final Lazy adManagerLazy;

    public VideoToAudioActivity() {
        // The three producers only capture the activity. ViewModelLazy calls them on the first
        // getViewModel(), after the activity is attached, because asking an activity for its
        // ViewModelStore before that throws IllegalStateException.
        DefaultViewModelFactoryProvider factoryProducer = new DefaultViewModelFactoryProvider(this);
        this.viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(VideoToAudioViewModel.class), new ViewModelStoreProvider(this), factoryProducer, new CreationExtrasProvider(this));
        this.videoName = "";
        this.timer = new Timer();
        // The task runs on the Timer's background thread, so it posts ProgressTickRunnable to the
        // UI thread, where views may be touched. A TimerTask can be scheduled only once, which
        // ties this instance to the single scheduleAtFixedRate call in initViews.
        this.progressTask = new TimerTask() {
            @Override
            public final void run() {
                VideoToAudioActivity activity = VideoToAudioActivity.this;
                activity.runOnUiThread(new ProgressTickRunnable(activity));
            }
        };
        this.mode = 1;
        // Initializer used by LazyKt.lazy. It creates the AudioFocusManager and sets its listener
        // before returning it, so the first caller of getValue() already receives a manager with
        // the listener in place.
        final class AudioFocusInitializer extends Lambda implements ag.a_2 {
            @Override
            public final Object i() {
                VideoToAudioActivity activity = VideoToAudioActivity.this;
                AudioFocusManager manager = new AudioFocusManager(activity);
                manager.listener = new AudioFocusListener(activity);
                return manager;
            }

            public AudioFocusInitializer() {
                super(0);
            }
        }
        // LazyKt.lazy runs the initializer once, on first access, and every later getValue()
        // returns that same manager.
        this.adManagerLazy = LazyKt.lazy(new AudioFocusInitializer());
    }

    /**
     * Only previewStart changes here. startTime, which export, the seek bar and the progress
     * observer read, is committed by onDoneClicked. The player jumps to the new point, with the
     * float milliseconds truncated to long.
     */
    @Override
    public final void onStartTimeChanged(float f) {
        getViewModel().previewStart = f;
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer != null) {
            exoPlayer.seekTo((long) getViewModel().previewStart);
        }
    }

    /**
     * Delegates to startPlaybackIfReady, so it has exactly the same guards.
     */
    public final void startPlayback() {
        startPlaybackIfReady();
    }

    /**
     * Does nothing when there is no player, when it is already playing, or when audio focus is
     * refused. requestFocus is reached only after the first two checks pass, because || stops at
     * the first true condition. On success btnToggle is deactivated to mark the playing state,
     * while pausePlayback and initViews activate it.
     */
    public final void startPlaybackIfReady() {
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer == null || exoPlayer.isPlaying() || !((AudioFocusManager) this.adManagerLazy.getValue()).requestFocus()) {
            return;
        }
        exoPlayer.play();
        ((ActivityVideoToAudioBinding) getBinding()).btnToggle.setActivated(false);
    }

    /**
     * Updates the recommendation label and three option buttons from a format's ConvertOptions.
     * initViews calls it with the default format in mode 1 and with the wrapped item's saved
     * options otherwise.
     */
    public final void applyAudioSettings(final ConvertOptions convertOptions) {
        // quality goes to setText(int), which Android treats as a string resource ID. -1 means
        // there is no recommendation and clears the label instead.
        if (convertOptions.quality != -1) {
            ((ActivityVideoToAudioBinding) getBinding()).tvRecommend.setText(convertOptions.quality);
        } else {
            ((ActivityVideoToAudioBinding) getBinding()).tvRecommend.setText("");
        }
        // writeTags tints, colours and enables btnQuality; a false value greys it out and disables
        // it.
        boolean writeTags = convertOptions.writeTags;
        int color = writeTags ? ContextCompat.getColor(this, com.videotoaudio.videotomp3.R.color.colorEnabled) : ContextCompat.getColor(this, com.videotoaudio.videotomp3.R.color.colorDisabled);
        ((ActivityVideoToAudioBinding) getBinding()).imgQuality.setImageTintList(ColorStateList.valueOf(color));
        ((ActivityVideoToAudioBinding) getBinding()).tvQuality.setTextColor(color);
        ((ActivityVideoToAudioBinding) getBinding()).btnQuality.setEnabled(writeTags);
        // writeCover drives btnVolume with the same enabled and disabled colour pair.
        boolean writeCover = convertOptions.writeCover;
        int color2 = writeCover ? ContextCompat.getColor(this, com.videotoaudio.videotomp3.R.color.colorEnabled) : ContextCompat.getColor(this, com.videotoaudio.videotomp3.R.color.colorDisabled);
        ((ActivityVideoToAudioBinding) getBinding()).imgVolume.setImageTintList(ColorStateList.valueOf(color2));
        ((ActivityVideoToAudioBinding) getBinding()).tvVolume.setTextColor(color2);
        ((ActivityVideoToAudioBinding) getBinding()).btnVolume.setEnabled(writeCover);
        // stereo drives btnFade the same way, so each flag controls exactly one button.
        boolean stereo = convertOptions.stereo;
        int color3 = stereo ? ContextCompat.getColor(this, com.videotoaudio.videotomp3.R.color.colorEnabled) : ContextCompat.getColor(this, com.videotoaudio.videotomp3.R.color.colorDisabled);
        ((ActivityVideoToAudioBinding) getBinding()).imgFade.setImageTintList(ColorStateList.valueOf(color3));
        ((ActivityVideoToAudioBinding) getBinding()).tvFade.setTextColor(color3);
        ((ActivityVideoToAudioBinding) getBinding()).btnFade.setEnabled(stereo);
    }

    @Override
    public final void onEndTimeChanged(final float f) {
        // Only previewEnd changes; endTime is committed later by onDoneClicked. The comparison
        // below uses the preview range, not the committed one.
        getViewModel().previewEnd = f;
        // Preview the last two seconds before the end point when the range is long enough.
        if (getViewModel().previewEnd - getViewModel().previewStart > 2000.0F) {
            ExoPlayer exoPlayer = this.player;
            if (exoPlayer != null) {
                // Seeks 2000 ms before the end: with previewStart 1000 and previewEnd 10000 the
                // difference is 9000, so the player goes to 8000.
                exoPlayer.seekTo(((long) getViewModel().previewEnd) - 2000);
                return;
            }
            return;
        }
        // Covers a range of 2000 ms or less, where the player seeks to previewStart instead. For
        // example, start 1000 and end 2500 give a difference of 1500, so it seeks to 1000.
        ExoPlayer exoPlayer2 = this.player;
        if (exoPlayer2 != null) {
            exoPlayer2.seekTo((long) getViewModel().previewStart);
        }
    }

    /**
     * Stores the volume for the export only. The player's own volume changes through
     * onVolumeApplied, and onVolumeDismissed resets it to this stored value.
     */
    @Override
    public final void onVolumePreview(float f) {
        getViewModel().volume = f;
    }

    /** The volume dialog's Done: the same as onVolumePreview (stores the volume for the export). */
    @Override
    public final void onVolumeSelected(float f) {
        onVolumePreview(f);
    }

    /**
     * Seeks to f as an absolute position, unlike the seek bar listener, which adds startTime to
     * its progress first.
     */
    @Override
    public final void onSeekPositionChanged(float f) {
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer != null) {
            exoPlayer.seekTo((long) f);
        }
    }

    /**
     * Builds the AudioFile from the view model and passes it, wrapped in OpenPreviewVideoAction,
     * to the inherited executeWithAd. The bitrate i overwrites any value picked in
     * onBitrateSelected, and fileName becomes outputName. tagAudio must be set by then (by
     * initViews, the restore branch or onTagsSaved), and adapterExtension must exist.
     */
    @Override
    public final void onExport(int i, String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        getViewModel().bitRate = i;
        getViewModel().outputName = fileName;
        // z marks a trimmed export. It is false only when the range covers the whole video: start
        // 0 and end 60000 with a duration of 60000 give false. Any nonzero start, or an end that
        // differs from the duration (such as 59000), gives true.
        boolean z;
        if (getViewModel().startTime == 0.0F) {
            float endTime = getViewModel().endTime;
            Video current = this.videoInfo;
            Intrinsics.checkNotNull(current);
            z = endTime != current.duration;
        } else {
            z = true;
        }
        // Without a video nothing is built or exported, and no message is shown.
        Video video2 = this.videoInfo;
        if (video2 != null) {
            String outputName = getViewModel().outputName;
            ExtensionAdapter extensionAdapter = this.adapterExtension;
            if (extensionAdapter != null) {
                // The extension currently selected in the adapter decides the output format.
                ConvertOptions selectedExtension = extensionAdapter.selectedExtension();
                String str2 = video2.url;
                TagAudio tagAudio = getViewModel().tagAudio;
                Intrinsics.checkNotNull(tagAudio);
                // The range, the trimmed flag z and the video's own duration are passed together
                // with every stored setting; the duration comes from the Video object, not from
                // the player.
                AudioFile audioFile = new AudioFile(outputName, selectedExtension, str2, tagAudio, getViewModel().channelMode, getViewModel().sampleRate, getViewModel().bitRate, getViewModel().volume, getViewModel().fadeOut, getViewModel().fadeIn, video2.duration, z, getViewModel().startTime, getViewModel().endTime);
                executeWithAd(new OpenPreviewVideoAction(this, audioFile));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapterExtension");
                throw null;
            }
        }
    }

    /**
     * Maps option IDs 31 to 36 onto 32000, 96000, 128000, 192000, 256000 and 320000 bit/s. Any
     * other ID leaves bitRate unchanged but still refreshes the label.
     */
    @Override
    public final void onBitrateSelected(int i, Object data) {
        // data must not be null even though only i selects the rate.
        Intrinsics.checkNotNullParameter(data, "data");
        switch (i) {
            case 31:
                getViewModel().bitRate = 32000;
                break;
            case 32:
                getViewModel().bitRate = 96000;
                break;
            case 33:
                getViewModel().bitRate = 128000;
                break;
            case 34:
                getViewModel().bitRate = 192000;
                break;
            case 35:
                getViewModel().bitRate = 256000;
                break;
            case 36:
                getViewModel().bitRate = 320000;
                break;
            default:
                break;
        }
        ((ActivityVideoToAudioBinding) getBinding()).tvBitrate.setText(getString(com.videotoaudio.videotomp3.R.string.bit_rate_value, String.valueOf(getViewModel().bitRate / 1000)));
    }

    /**
     * Sets cancelled, which onDismissed clears again. It then stores i × 1000 in frameCount (3
     * becomes 3000) and moves the player to startTime, the start of the committed range.
     */
    @Override
    public final void onFadeInChanged(int i) {
        getViewModel().cancelled = true;
        getViewModel().frameCount = i * 1000;
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer != null) {
            exoPlayer.seekTo((long) getViewModel().startTime);
        }
    }

    /**
     * Overwrites fadeIn and fadeOut only when at least one of them differs. These two fields, not
     * frameCount or fadeOutDuration, are the values onExport passes to AudioFile.
     */
    @Override
    public final void onFadeRangeChanged(int i, int i2) {
        if (!(getViewModel().fadeIn == i && getViewModel().fadeOut == i2)) {
            getViewModel().fadeIn = i;
            getViewModel().fadeOut = i2;
        }
    }

    /**
     * Sets cancelled and stores i × 1000 in fadeOutDuration, then seeks that far before endTime,
     * clamped at 0. With endTime 10000 and i = 3 it seeks to 7000; with endTime 2000 and i = 3 the
     * result is -1000, so it seeks to 0.
     */
    @Override
    public final void onFadeOutChanged(int i) {
        getViewModel().cancelled = true;
        int fadeOut = getViewModel().fadeOutDuration = i * 1000;
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer != null) {
            // endTime is truncated to int before the subtraction, so a fractional end loses its
            // fraction.
            int position = (int) getViewModel().endTime - fadeOut;
            exoPlayer.seekTo(position < 0 ? 0 : position);
        }
    }

    /**
     * Commits the chosen range to startTime and endTime, which export, the seek bar listener and
     * the progress observer all read. resetPlaybackRange then rebuilds the seek bar and labels for
     * the new range and seeks to its start.
     */
    @Override
    public final void onDoneClicked(float f, float f2) {
        getViewModel().startTime = f;
        getViewModel().endTime = f2;
        resetPlaybackRange();
    }

    /**
     * Inflates the layout and looks up each required view by ID. i always holds the ID currently
     * being looked up, so a null result falls out of the nested ifs to the final throw, which
     * names that ID. Every ID looked up must exist in the layout, including imgTogglePlay,
     * layoutFormat, layoutHeader, layoutMenu, lineCenter, tvEffect and tvHeader, even though the
     * binding constructor does not receive them.
     */
    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent. The root must be a ConstraintLayout because the binding
        // constructor receives it cast to one.
        View inflate = getLayoutInflater().inflate(com.videotoaudio.videotomp3.R.layout.activity_video_to_audio, null, false);
        int i = com.videotoaudio.videotomp3.R.id.btn_back;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, com.videotoaudio.videotomp3.R.id.btn_back);
        if (frameLayout != null) {
            i = com.videotoaudio.videotomp3.R.id.btnBitrate;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, com.videotoaudio.videotomp3.R.id.btnBitrate);
            if (linearLayout != null) {
                i = com.videotoaudio.videotomp3.R.id.btnCut;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, com.videotoaudio.videotomp3.R.id.btnCut);
                if (linearLayout2 != null) {
                    i = com.videotoaudio.videotomp3.R.id.btnExport;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, com.videotoaudio.videotomp3.R.id.btnExport);
                    if (textView != null) {
                        i = com.videotoaudio.videotomp3.R.id.btnFade;
                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, com.videotoaudio.videotomp3.R.id.btnFade);
                        if (linearLayout3 != null) {
                            i = com.videotoaudio.videotomp3.R.id.btnFinish;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, com.videotoaudio.videotomp3.R.id.btnFinish);
                            if (textView2 != null) {
                                i = com.videotoaudio.videotomp3.R.id.btnOk;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, com.videotoaudio.videotomp3.R.id.btnOk);
                                if (textView3 != null) {
                                    i = com.videotoaudio.videotomp3.R.id.btnQuality;
                                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate, com.videotoaudio.videotomp3.R.id.btnQuality);
                                    if (linearLayout4 != null) {
                                        i = com.videotoaudio.videotomp3.R.id.btnTag;
                                        LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(inflate, com.videotoaudio.videotomp3.R.id.btnTag);
                                        if (linearLayout5 != null) {
                                            i = com.videotoaudio.videotomp3.R.id.btnToggle;
                                            CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, com.videotoaudio.videotomp3.R.id.btnToggle);
                                            if (cardView != null) {
                                                i = com.videotoaudio.videotomp3.R.id.btnVolume;
                                                LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(inflate, com.videotoaudio.videotomp3.R.id.btnVolume);
                                                if (linearLayout6 != null) {
                                                    i = com.videotoaudio.videotomp3.R.id.exoPlayer;
                                                    PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(inflate, com.videotoaudio.videotomp3.R.id.exoPlayer);
                                                    if (playerView != null) {
                                                        i = com.videotoaudio.videotomp3.R.id.imgFade;
                                                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, com.videotoaudio.videotomp3.R.id.imgFade);
                                                        if (appCompatImageView != null) {
                                                            i = com.videotoaudio.videotomp3.R.id.imgQuality;
                                                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, com.videotoaudio.videotomp3.R.id.imgQuality);
                                                            if (appCompatImageView2 != null) {
                                                                i = com.videotoaudio.videotomp3.R.id.imgTogglePlay;
                                                                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, com.videotoaudio.videotomp3.R.id.imgTogglePlay);
                                                                if (appCompatImageView3 != null) {
                                                                    i = com.videotoaudio.videotomp3.R.id.imgVolume;
                                                                    AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, com.videotoaudio.videotomp3.R.id.imgVolume);
                                                                    if (appCompatImageView4 != null) {
                                                                        i = com.videotoaudio.videotomp3.R.id.layoutAd;
                                                                        View findChildViewById = ViewBindings.findChildViewById(inflate, com.videotoaudio.videotomp3.R.id.layoutAd);
                                                                        if (findChildViewById != null) {
                                                                            // The ad area is an included layout, so it gets its
                                                                            // own nested binding, which getBannerAd returns
                                                                            // later.
                                                                            AdLayoutBinding bind = AdLayoutBinding.bind(findChildViewById);
                                                                            i = com.videotoaudio.videotomp3.R.id.layoutControl;
                                                                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, com.videotoaudio.videotomp3.R.id.layoutControl);
                                                                            if (constraintLayout != null) {
                                                                                i = com.videotoaudio.videotomp3.R.id.layoutError;
                                                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, com.videotoaudio.videotomp3.R.id.layoutError);
                                                                                if (constraintLayout2 != null) {
                                                                                    i = com.videotoaudio.videotomp3.R.id.layoutExport;
                                                                                    FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, com.videotoaudio.videotomp3.R.id.layoutExport);
                                                                                    if (frameLayout2 != null) {
                                                                                        i = com.videotoaudio.videotomp3.R.id.layoutFormat;
                                                                                        ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, com.videotoaudio.videotomp3.R.id.layoutFormat);
                                                                                        if (constraintLayout3 != null) {
                                                                                            i = com.videotoaudio.videotomp3.R.id.layoutHeader;
                                                                                            ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, com.videotoaudio.videotomp3.R.id.layoutHeader);
                                                                                            if (constraintLayout4 != null) {
                                                                                                i = com.videotoaudio.videotomp3.R.id.layoutMenu;
                                                                                                LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(inflate, com.videotoaudio.videotomp3.R.id.layoutMenu);
                                                                                                if (linearLayout7 != null) {
                                                                                                    i = com.videotoaudio.videotomp3.R.id.lineCenter;
                                                                                                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, com.videotoaudio.videotomp3.R.id.lineCenter);
                                                                                                    if (guideline != null) {
                                                                                                        i = com.videotoaudio.videotomp3.R.id.rcvExtension;
                                                                                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, com.videotoaudio.videotomp3.R.id.rcvExtension);
                                                                                                        if (recyclerView != null) {
                                                                                                            i = com.videotoaudio.videotomp3.R.id.seekBar;
                                                                                                            SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(inflate, com.videotoaudio.videotomp3.R.id.seekBar);
                                                                                                            if (seekBar != null) {
                                                                                                                i = com.videotoaudio.videotomp3.R.id.tvBitrate;
                                                                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, com.videotoaudio.videotomp3.R.id.tvBitrate);
                                                                                                                if (textView4 != null) {
                                                                                                                    i = com.videotoaudio.videotomp3.R.id.tvEffect;
                                                                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, com.videotoaudio.videotomp3.R.id.tvEffect);
                                                                                                                    if (textView5 != null) {
                                                                                                                        i = com.videotoaudio.videotomp3.R.id.tvEndTime;
                                                                                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, com.videotoaudio.videotomp3.R.id.tvEndTime);
                                                                                                                        if (textView6 != null) {
                                                                                                                            i = com.videotoaudio.videotomp3.R.id.tvFade;
                                                                                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, com.videotoaudio.videotomp3.R.id.tvFade);
                                                                                                                            if (textView7 != null) {
                                                                                                                                i = com.videotoaudio.videotomp3.R.id.tvHeader;
                                                                                                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, com.videotoaudio.videotomp3.R.id.tvHeader);
                                                                                                                                if (textView8 != null) {
                                                                                                                                    i = com.videotoaudio.videotomp3.R.id.tvQuality;
                                                                                                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate, com.videotoaudio.videotomp3.R.id.tvQuality);
                                                                                                                                    if (textView9 != null) {
                                                                                                                                        i = com.videotoaudio.videotomp3.R.id.tvRecommend;
                                                                                                                                        TextView textView10 = (TextView) ViewBindings.findChildViewById(inflate, com.videotoaudio.videotomp3.R.id.tvRecommend);
                                                                                                                                        if (textView10 != null) {
                                                                                                                                            i = com.videotoaudio.videotomp3.R.id.tvStartTime;
                                                                                                                                            TextView textView11 = (TextView) ViewBindings.findChildViewById(inflate, com.videotoaudio.videotomp3.R.id.tvStartTime);
                                                                                                                                            if (textView11 != null) {
                                                                                                                                                i = com.videotoaudio.videotomp3.R.id.tvVideoName;
                                                                                                                                                TextView textView12 = (TextView) ViewBindings.findChildViewById(inflate, com.videotoaudio.videotomp3.R.id.tvVideoName);
                                                                                                                                                if (textView12 != null) {
                                                                                                                                                    i = com.videotoaudio.videotomp3.R.id.tvVolume;
                                                                                                                                                    TextView textView13 = (TextView) ViewBindings.findChildViewById(inflate, com.videotoaudio.videotomp3.R.id.tvVolume);
                                                                                                                                                    if (textView13 != null) {
                                                                                                                                                        // Reached only when every lookup succeeded. The root
                                                                                                                                                        // comes first, followed by the views in the
                                                                                                                                                        // positional order the binding constructor expects.
                                                                                                                                                        return new ActivityVideoToAudioBinding((ConstraintLayout) inflate, frameLayout, linearLayout, linearLayout2, textView, linearLayout3, textView2, textView3, linearLayout4, linearLayout5, cardView, linearLayout6, playerView, appCompatImageView, appCompatImageView2, appCompatImageView4, bind, constraintLayout, constraintLayout2, frameLayout2, recyclerView, seekBar, textView4, textView6, textView7, textView9, textView10, textView11, textView12, textView13);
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
        // Reached only after a failed lookup. getResourceName turns the stored ID into a readable
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroy() {
        // The superclass teardown runs first, and the releases below follow it.
        super.onDestroy();
        // Sets highQuality back to true on three static Bitrate entries. These outlive this
        // activity, so later readers in the process see true again.
        Bitrate.B192kbs.highQuality = true;
        Bitrate.B256kbs.highQuality = true;
        Bitrate.B320kbs.highQuality = true;
        // The player is null when no video was found, so it is released only if it exists.
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer != null) {
            exoPlayer.release();
        }
        // Stops further progress ticks; a cancelled Timer cannot schedule anything again. The
        // focus release that follows calls getValue(), which builds the manager at this point if
        // playback was never started.
        this.timer.cancel();
        ((AudioFocusManager) this.adManagerLazy.getValue()).release();
        // Cancels any conversion the view model still has running.
        getViewModel().cancelConversion();
    }

    @Override
    public final void initViews(Bundle bundle) {
        Video video2;
        // Mode 1 opens a plain video; any other mode edits an already configured wrapped video.
        int intExtra = getIntent().getIntExtra("arg_mode", 1);
        // mode is read again by the later checks in this method.
        this.mode = intExtra;
        if (intExtra == 1) {
            Intent intent = getIntent();
            Intrinsics.checkNotNullExpressionValue(intent, "intent");
            Parcelable parcelableExtra2;
            // Android 13 (TIRAMISU) and later use the typed getParcelableExtra overload. Older
            // versions read the extra untyped and drop any value that is not a Video, so a missing
            // or mistyped extra becomes null instead of a ClassCastException.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                parcelableExtra2 = intent.getParcelableExtra("arg_video", Video.class);
            } else {
                Parcelable parcelableExtra = intent.getParcelableExtra("arg_video");
                if (!(parcelableExtra instanceof Video)) {
                    parcelableExtra = null;
                }
                parcelableExtra2 = (Video) parcelableExtra;
            }
            video2 = (Video) parcelableExtra2;
        } else {
            Intent intent2 = getIntent();
            Intrinsics.checkNotNullExpressionValue(intent2, "intent");
            Parcelable wrapExtra;
            // Uses the same version split for the wrapped item. A missing or mistyped extra leaves
            // both video and videoInfo null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                wrapExtra = intent2.getParcelableExtra("arg_wrap_video", app.media.MediaItem.class);
            } else {
                Parcelable parcelableExtra2 = intent2.getParcelableExtra("arg_wrap_video");
                if (!(parcelableExtra2 instanceof app.media.MediaItem)) {
                    parcelableExtra2 = null;
                }
                wrapExtra = (app.media.MediaItem) parcelableExtra2;
            }
            app.media.MediaItem wrapVideo = (app.media.MediaItem) wrapExtra;
            this.video = wrapVideo;
            video2 = wrapVideo != null ? wrapVideo.getVideo() : null;
        }
        // Both fields point to the same instance from here on.
        this.videoInfo = video2;
        this.selectedVideo = video2;
        // Mode 1 shows Export and hides OK and the bitrate button. Other modes swap Export for OK,
        // and show the bitrate button only once a wrapped item was actually restored.
        if (this.mode == 1) {
            TextView textView = ((ActivityVideoToAudioBinding) getBinding()).btnExport;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.btnExport");
            ViewExKt.setVisible(textView);
            TextView textView2 = ((ActivityVideoToAudioBinding) getBinding()).btnOk;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.btnOk");
            ViewExKt.setGone(textView2);
            LinearLayout linearLayout = ((ActivityVideoToAudioBinding) getBinding()).btnBitrate;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.btnBitrate");
            ViewExKt.setGone(linearLayout);
        } else {
            TextView textView3 = ((ActivityVideoToAudioBinding) getBinding()).btnExport;
            Intrinsics.checkNotNullExpressionValue(textView3, "binding.btnExport");
            ViewExKt.setGone(textView3);
            TextView textView4 = ((ActivityVideoToAudioBinding) getBinding()).btnOk;
            Intrinsics.checkNotNullExpressionValue(textView4, "binding.btnOk");
            ViewExKt.setVisible(textView4);
            app.media.MediaItem wrapVideo = this.video;
            if (wrapVideo != null) {
                // Restores the settings saved with the wrapped item into the view model.
                // outputName comes from the file name of its url without the extension. The
                // audioFile fields startOffset, endOffset, retryCount and progress are read into
                // channelMode, sampleRate, fadeOut and fadeIn, and the rest are copied by matching
                // names.
                getViewModel().outputName = FilesKt.getNameWithoutExtension(new File(wrapVideo.video.url));
                getViewModel().tagAudio = wrapVideo.audioFile.tags;
                getViewModel().channelMode = wrapVideo.audioFile.startOffset;
                getViewModel().sampleRate = wrapVideo.audioFile.endOffset;
                getViewModel().bitRate = wrapVideo.audioFile.bitRate;
                getViewModel().volume = wrapVideo.audioFile.volume;
                getViewModel().fadeOut = wrapVideo.audioFile.retryCount;
                getViewModel().fadeIn = wrapVideo.audioFile.progress;
                getViewModel().startTime = wrapVideo.audioFile.startTime;
                getViewModel().endTime = wrapVideo.audioFile.endTime;
                ((ActivityVideoToAudioBinding) getBinding()).tvBitrate.setText(getString(com.videotoaudio.videotomp3.R.string.bit_rate_value, String.valueOf(getViewModel().bitRate / 1000)));
                LinearLayout linearLayout2 = ((ActivityVideoToAudioBinding) getBinding()).btnBitrate;
                Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.btnBitrate");
                ViewExKt.setVisible(linearLayout2);
            }
        }
        // Without a video only the error layout is shown and the method returns. player stays
        // null, adapterExtension stays unset and the timer is never scheduled.
        if (this.videoInfo == null) {
            ConstraintLayout constraintLayout = ((ActivityVideoToAudioBinding) getBinding()).layoutError;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.layoutError");
            ViewExKt.setVisible(constraintLayout);
            return;
        }
        ConstraintLayout constraintLayout2 = ((ActivityVideoToAudioBinding) getBinding()).layoutError;
        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.layoutError");
        ViewExKt.setGone(constraintLayout2);
        // The adapter is created only after the null check, so the uses of adapterExtension later
        // in this method find it set.
        ExtensionAdapter extensionAdapter = new ExtensionAdapter(new VideoToAudioResultHandler(this));
        this.adapterExtension = extensionAdapter;
        ((ActivityVideoToAudioBinding) getBinding()).rcvExtension.setAdapter(extensionAdapter);
        // Mode 1 starts from MediaStoreHelper.defaultFormat. Other modes select the wrapped item's
        // saved format in the adapter and apply the same options to the buttons.
        if (this.mode == 1) {
            applyAudioSettings(MediaStoreHelper.defaultFormat);
        } else {
            app.media.MediaItem wrapVideo2 = this.video;
            if (wrapVideo2 != null) {
                ExtensionAdapter extensionAdapter2 = this.adapterExtension;
                if (extensionAdapter2 != null) {
                    extensionAdapter2.selectExtension(wrapVideo2.audioFile.options);
                    applyAudioSettings(wrapVideo2.audioFile.options);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterExtension");
                    throw null;
                }
            }
        }
        Video video3 = this.videoInfo;
        Intrinsics.checkNotNull(video3);
        Uri uri = video3.uri;
        // Playback reads the video's uri, while the output name and videoName come from its url.
        MediaItem fromUri = MediaItem.fromUri(uri);
        Log.d("devlog", "initExoPlayer: " + uri);
        // btnToggle is activated to show the paused state, because the player does not start
        // playing until startPlaybackIfReady is called.
        this.player = new ExoPlayer.Builder(this).build();
        ((ActivityVideoToAudioBinding) getBinding()).btnToggle.setActivated(true);
        ExoPlayer exoPlayer = this.player;
        Intrinsics.checkNotNull(exoPlayer);
        exoPlayer.setMediaItem(fromUri);
        // With playWhenReady false, prepare below loads the media without starting playback.
        exoPlayer.setPlayWhenReady(false);
        EmptyPlayerEventListener listener = new EmptyPlayerEventListener();
        exoPlayer.addAnalyticsListener(listener);
        ((ActivityVideoToAudioBinding) getBinding()).exoPlayer.setPlayer(this.player);
        ((ActivityVideoToAudioBinding) getBinding()).exoPlayer.requestFocus();
        // prepare begins loading, which lets the seeks made right after this (for example in
        // resetPlaybackRange) apply to the loaded media.
        ExoPlayer exoPlayer2 = this.player;
        if (exoPlayer2 != null) {
            exoPlayer2.prepare();
        }
        Video it = this.videoInfo;
        Intrinsics.checkNotNull(it);
        ((ActivityVideoToAudioBinding) getBinding()).tvVideoName.setText(it.name);
        // In mode 1 the range is the whole video, from 0 to its duration, and the default tag
        // takes its artist from artist_default. Other modes keep the restored range and reset the
        // seek bar through resetPlaybackRange, which needs the player built above.
        if (this.mode == 1) {
            getViewModel().startTime = 0.0F;
            int duration = it.duration;
            getViewModel().endTime = duration;
            ((ActivityVideoToAudioBinding) getBinding()).tvEndTime.setText(gc1.d(duration));
            String string = getString(com.videotoaudio.videotomp3.R.string.artist_default);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.artist_default)");
            getViewModel().tagAudio = new TagAudio("", string, "", "");
        } else {
            resetPlaybackRange();
        }
        ((ActivityVideoToAudioBinding) getBinding()).seekBar.setMax((int) (getViewModel().endTime - getViewModel().startTime));
        // The seek bar set just above spans endTime minus startTime (5000 to 65000 gives 60000),
        // so its progress is an offset from startTime. videoName is the url's file name without
        // the extension, so "/movies/clip.mp4" gives "clip".
        this.videoName = FilesKt.getNameWithoutExtension(new File(it.url));
        this.nameOfVideo = this.videoName;
        // The first tick comes after 300 ms and then every 300 ms. This task can be scheduled only
        // once, so initViews must not run twice on the same instance.
        this.timer.scheduleAtFixedRate(this.progressTask, 300L, 300L);
    }

    /**
     * Replaces the tags, which onExport requires to be non-null.
     */
    @Override
    public final void onTagsSaved(TagAudio tagAudio) {
        getViewModel().tagAudio = tagAudio;
    }

    /**
     * Both observers are tied to this activity's lifecycle, so they receive values only while it
     * is started and are removed when it is destroyed.
     */
    @Override
    public final void setupObservers() {
        LiveData progressLive = getViewModel().progressLive;
        final class ProgressUpdater extends Lambda implements ag.l_2 {
            @Override
            public final Object a(Object o) {
                // Progress arrives as an absolute position, and subtracting gc1.g of startTime
                // turns it into an offset within the range, matching the seek bar's maximum of
                // endTime minus startTime. setProgress called from code reports fromUser as false,
                // so the seek bar listener does not seek back.
                Integer integer = (Integer) o;
                VideoToAudioActivity activity = VideoToAudioActivity.this;
                ((ActivityVideoToAudioBinding) activity.getBinding()).seekBar.setProgress(integer.intValue() - gc1.g(activity.getViewModel().startTime));
                ((ActivityVideoToAudioBinding) activity.getBinding()).tvStartTime.setText(gc1.d(integer.intValue() - gc1.g(activity.getViewModel().startTime)));
                return Unit.INSTANCE;
            }

            public ProgressUpdater() {
                super(1);
            }
        }
        progressLive.observe(this, new ObserverAdapter(new ProgressUpdater()));
        LiveData loadingLive = getViewModel().loadingLive;
        final class ControlVisibilityUpdater extends Lambda implements ag.l_2 {
            @Override
            public final Object a(Object o) {
                // Only Boolean.TRUE hides layoutControl; both false and null show it.
                boolean hideControls = Intrinsics.areEqual((Boolean) o, Boolean.TRUE);
                BaseActivity activity = VideoToAudioActivity.this;
                if (hideControls) {
                    ConstraintLayout layoutControl = ((ActivityVideoToAudioBinding) activity.getBinding()).layoutControl;
                    Intrinsics.checkNotNullExpressionValue(layoutControl, "binding.layoutControl");
                    ViewExKt.setGone(layoutControl);
                } else {
                    ConstraintLayout layoutControl = ((ActivityVideoToAudioBinding) activity.getBinding()).layoutControl;
                    Intrinsics.checkNotNullExpressionValue(layoutControl, "binding.layoutControl");
                    ViewExKt.setVisible(layoutControl);
                }
                return Unit.INSTANCE;
            }

            public ControlVisibilityUpdater() {
                super(1);
            }
        }
        loadingLive.observe(this, new ObserverAdapter(new ControlVisibilityUpdater()));
    }

    /**
     * Clears the cancelled flag that onFadeInChanged and onFadeOutChanged set.
     */
    @Override
    public final void onDismissed() {
        getViewModel().cancelled = false;
    }

    /**
     * Both values go unchanged into the AudioFile that onExport builds.
     */
    @Override
    public final void onQualityChanged(final int i, int i2) {
        getViewModel().channelMode = i;
        getViewModel().sampleRate = i2;
    }

    /**
     * Resets the player to the stored volume, which drops any level that onVolumeApplied set and
     * onVolumePreview did not store.
     */
    @Override
    public final void onVolumeDismissed() {
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer != null) {
            exoPlayer.setVolume(getViewModel().volume);
        }
    }

    /**
     * Rebuilds the seek bar and labels for the committed range and moves the player to its start.
     * With startTime 2000 and endTime 12000, tvEndTime gets the 10000 ms length passed through
     * gc1.g and gc1.d, tvStartTime gets gc1.d of 0, and the seek bar runs from 0 to 10000 starting
     * at 0.
     */
    public final void resetPlaybackRange() {
        ((ActivityVideoToAudioBinding) getBinding()).tvEndTime.setText(gc1.d(gc1.g(getViewModel().endTime - getViewModel().startTime)));
        ((ActivityVideoToAudioBinding) getBinding()).tvStartTime.setText(gc1.d(0));
        ((ActivityVideoToAudioBinding) getBinding()).seekBar.setMax((int) (getViewModel().endTime - getViewModel().startTime));
        ((ActivityVideoToAudioBinding) getBinding()).seekBar.setProgress(0);
        // These two lines only log. While the media is still loading, getDuration has no known
        // value.
        Log.d("devlog", "startTime: " + getViewModel().startTime);
        ExoPlayer current = this.player;
        Log.d("devlog", "duration: " + (current != null ? Long.valueOf(current.getDuration()) : null));
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer != null) {
            exoPlayer.seekTo((long) getViewModel().startTime);
        }
    }

    /**
     * Pauses only a player that is actually playing, then activates btnToggle to show the paused
     * state; onPause calls it.
     */
    public final void pausePlayback() {
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer != null && exoPlayer.isPlaying()) {
            exoPlayer.pause();
            ((ActivityVideoToAudioBinding) getBinding()).btnToggle.setActivated(true);
        }
    }

    /**
     * Changes only the player's volume and does not store it; onVolumePreview stores the export
     * volume.
     */
    @Override
    public final void onVolumeApplied(float f) {
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer != null) {
            exoPlayer.setVolume(f);
        }
    }

    /**
     * Restores the seek bar, labels and player position to the committed startTime and endTime,
     * which discards any seek made by onStartTimeChanged or onEndTimeChanged.
     */
    @Override
    public final void onCutDismissed() {
        resetPlaybackRange();
    }

    /**
     * Gives the banner host the nested binding of the included ad layout.
     */
    @Override
    public final AdLayoutBinding getBannerAd() {
        AdLayoutBinding adLayoutBinding = ((ActivityVideoToAudioBinding) getBinding()).layoutAd;
        Intrinsics.checkNotNullExpressionValue(adLayoutBinding, "binding.layoutAd");
        return adLayoutBinding;
    }

    /**
     * Pauses after the superclass handler, so audio does not keep playing while the screen is in
     * the background. Playback resumes only through startPlaybackIfReady.
     */
    @Override
    public final void onPause() {
        super.onPause();
        pausePlayback();
    }

    /**
     * Each click listener receives this activity and an int. The seek bar listener is the only one
     * defined in this file.
     */
    @Override
    public final void setupListeners() {
        ((ActivityVideoToAudioBinding) getBinding()).btnBack.setOnClickListener(new ShareAudioTwitterListener(this, 1));
        ((ActivityVideoToAudioBinding) getBinding()).btnFinish.setOnClickListener(new ActionClickListener(this, 2));
        ((ActivityVideoToAudioBinding) getBinding()).btnToggle.setOnClickListener(new PlayToggleClickListener(this, 1));
        ((ActivityVideoToAudioBinding) getBinding()).exoPlayer.setOnClickListener(new ToolbarClickListener(this, 2));
        ((ActivityVideoToAudioBinding) getBinding()).seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                // Only user drags cause a seek. Progress is an offset from startTime, so progress
                // 3000 with startTime 5000 seeks to 8000. Calls to setProgress from the progress
                // observer pass false and are ignored.
                if (z) {
                    ExoPlayer exoPlayer = VideoToAudioActivity.this.player;
                    if (exoPlayer != null) {
                        exoPlayer.seekTo((long) (((float) i) + VideoToAudioActivity.this.getViewModel().startTime));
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
        ((ActivityVideoToAudioBinding) getBinding()).btnCut.setOnClickListener(new ActivityClickListener(this, 1));
        ((ActivityVideoToAudioBinding) getBinding()).btnFade.setOnClickListener(new PlaybackClickListener(this, 2));
        ((ActivityVideoToAudioBinding) getBinding()).btnVolume.setOnClickListener(new FacebookShareClickListener(this, 1));
        ((ActivityVideoToAudioBinding) getBinding()).btnTag.setOnClickListener(new ShareClickListener(this, 2));
        ((ActivityVideoToAudioBinding) getBinding()).btnQuality.setOnClickListener(new TwitterShareClickListener(this, 1));
        ((ActivityVideoToAudioBinding) getBinding()).btnExport.setOnClickListener(new ShareDialogClickListener(this, 2));
        ((ActivityVideoToAudioBinding) getBinding()).btnOk.setOnClickListener(new ShareYoutubeOrSaveListener(this, 1));
        ((ActivityVideoToAudioBinding) getBinding()).btnBitrate.setOnClickListener(new ShareFileOrEffectListener(this, 1));
    }

    /**
     * Resolves through viewModelLazy. The first call must come after the activity is attached,
     * because the store producer then asks the activity for its ViewModelStore.
     */
    public final VideoToAudioViewModel getViewModel() {
        return (VideoToAudioViewModel) this.viewModelLazy.getValue();
    }
}
