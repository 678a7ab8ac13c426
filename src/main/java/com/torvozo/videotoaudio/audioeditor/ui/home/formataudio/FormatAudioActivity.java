/*
 * Runs the format screen. initViews reads the audio, fills the format radio group and prepares a
 * MediaPlayer. The view model's isPlaying LiveData drives play and pause, and the chosen suffix
 * stays in extension until OpenPreviewAction hands it and the audio to the preview screen. A
 * missing audio extra closes the screen at once, and onPause sets isPlaying to false so playback
 * stops while the screen is hidden.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.formataudio;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.RadioButton;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.ads.gc1;
import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewFormatAudioActivity;
import com.videotoaudio.videotomp3.R;

import java.io.File;

import app.ext.ContextExKt;
import app.prisania.HiltBaseActivity;
import app.torvira.CutFormatClickListener;
import app.ui.listeners2.MultiActionClickListener;
import app.ui.listeners2.ToolbarClickListener;
import databinding.ActivityFormatAudioBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import model.Audio;
import model.Extensions;
import kotlin.io.FilesKt;

/**
 * Converts one audio file (extra arg_audio) to another format: the user plays it, picks the format
 * and goes on to PreviewFormatAudioActivity (extras arg_audio and arg_extension), which converts.
 */
public final class FormatAudioActivity extends HiltBaseActivity<ActivityFormatAudioBinding> {
    /** The offered formats, as Extensions ids. */
    public static final int[] FORMATS = {1, 2, 3, 5, 7, 9};

    public Audio audioInfo;
    public MediaPlayer mediaPlayer;
    /** The chosen format's suffix, e.g. ".wav". */
    public String extension = Extensions.getExtensionSuffix(FORMATS[0]);

    /**
     * A new ViewModelProvider on each call still returns the one ExportFormatAudioViewModel kept
     * for this activity, so every caller shares the same isPlaying.
     */
    public ExportFormatAudioViewModel getViewModel() {
        return new ViewModelProvider(this).get(ExportFormatAudioViewModel.class);
    }

    @Override
    public ActivityFormatAudioBinding createBinding() {
        return ActivityFormatAudioBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        audioInfo = getIntent().getParcelableExtra("arg_audio");
        // Without an audio nothing can be shown, so the screen closes before any view is filled.
        if (audioInfo == null) {
            finish();
            return;
        }
        getBinding().tvName.setText(audioInfo.name);
        // gc1.b gives "mm:ss" under an hour, e.g. 65000 ms shows "01:05".
        getBinding().tvDuration.setText(gc1.b(audioInfo.duration));
        // The first format other than the file's own is picked at the start.
        String source = "." + FilesKt.getExtension(new File(audioInfo.url)).toLowerCase();
        for (int id : FORMATS) {
            String suffix = Extensions.getExtensionSuffix(id);
            RadioButton button = new RadioButton(this);
            button.setId(android.view.View.generateViewId());
            button.setText(Extensions.getExtensionLabel(id));
            // The lambda captures this pass's suffix, so checking a button stores that button's
            // own format in extension.
            button.setOnCheckedChangeListener((view, checked) -> {
                if (checked) {
                    extension = suffix;
                }
            });
            getBinding().rgFormat.addView(button);
            // getCheckedRadioButtonId stays -1 until a button is checked, so only the first button
            // whose suffix differs from source gets checked. If FORMATS[0]'s suffix equals source,
            // the second format is checked; if no suffix differs, none is checked and extension
            // keeps FORMATS[0]'s suffix.
            if (getBinding().rgFormat.getCheckedRadioButtonId() == -1 && !suffix.equals(source)) {
                button.setChecked(true);
            }
        }
        mediaPlayer = new MediaPlayer();
        // When the track ends, isPlaying goes back to false so the icon shows play again; the
        // observer then skips pause because the player has stopped.
        mediaPlayer.setOnCompletionListener(player -> getViewModel().isPlaying.setValue(false));
        try {
            mediaPlayer.setDataSource(audioInfo.url);
            // prepareAsync returns at once, so a play request can reach the observer before the
            // player is ready.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            ContextExKt.showContextToast(this, R.string.error_file_message);
        }
    }

    @Override
    public void setupListeners() {
        getBinding().btnBack.setOnClickListener(new CutFormatClickListener(1, this));
        getBinding().btnPlay.setOnClickListener(new MultiActionClickListener(2, this));
        getBinding().btnNext.setOnClickListener(new ToolbarClickListener(2, this));
    }

    /** isPlaying asks to play or pause; the play icon is activated while paused. */
    @Override
    public void setupObservers() {
        getViewModel().isPlaying.observe(this, playing -> {
            // A call the player does not allow in its current state throws IllegalStateException;
            // it is only logged, and the icon below still follows the requested value.
            try {
                // Both checks against mediaPlayer.isPlaying keep a repeated value from starting or
                // pausing twice; null counts as not playing.
                if (Boolean.TRUE.equals(playing) && !mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                } else if (!Boolean.TRUE.equals(playing) && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            getBinding().imgPlay.setActivated(!Boolean.TRUE.equals(playing));
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Setting false pauses the player through the observer, so audio stops whenever the screen
        // leaves the foreground.
        getViewModel().isPlaying.setValue(false);
    }

    @Override
    public void release() {
        // Nulling the field keeps a second call from releasing the player again.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /** Opens PreviewFormatAudioActivity for the audio and the chosen format. */
    public static final class OpenPreviewAction extends Lambda<Unit> implements Function0<Unit> {
        public final FormatAudioActivity activity;
        public final Audio audio;

        public OpenPreviewAction(FormatAudioActivity activity, Audio audio) {
            super(0);
            this.activity = activity;
            this.audio = audio;
        }

        @Override
        public Unit invoke() {
            // extension is read when the action runs, so a format picked after the action was
            // built still counts.
            Intent intent = new Intent(activity, PreviewFormatAudioActivity.class);
            intent.putExtra("arg_audio", audio);
            intent.putExtra("arg_extension", activity.extension);
            activity.startActivity(intent);
            return Unit.INSTANCE;
        }
    }
}
