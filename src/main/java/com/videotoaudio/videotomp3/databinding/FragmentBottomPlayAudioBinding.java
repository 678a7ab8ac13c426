/*
 * View binding for the picker's bottom audio preview. inflate is the only way in: it inflates the
 * layout without a parent, and the private constructor looks up every child through find. So a
 * layout missing any referenced ID fails at creation instead of leaving a null field.
 */
package com.videotoaudio.videotomp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.customview.AudioPreviewSeekBar;
import com.videotoaudio.videotomp3.R;

/**
 * Binding of fragment_bottom_play_audio, the audio preview of the picker.
 */
public final class FragmentBottomPlayAudioBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AudioPreviewSeekBar audioPreviewSeekbar;
    public final TextView btnCheck;
    public final FrameLayout btnClose;
    public final FrameLayout btnToggle;
    public final CardView cvSeekBar;
    public final AppCompatImageView imAudio;
    public final AppCompatImageView ivTogglePlay;
    public final ProgressBar progressBar;
    public final SeekBar sbPreview;
    public final TextView tvCannotLoadWave;
    public final TextView tvDuration;
    public final TextView tvName;
    public final TextView tvTime;

    private FragmentBottomPlayAudioBinding(View root) {
        // The root cast comes first, so a root that is not a ConstraintLayout throws before any
        // child is looked up.
        rootView = (ConstraintLayout) root;
        audioPreviewSeekbar = find(root, R.id.audioPreviewSeekbar);
        btnCheck = find(root, R.id.btnCheck);
        btnClose = find(root, R.id.btnClose);
        btnToggle = find(root, R.id.btnToggle);
        cvSeekBar = find(root, R.id.cvSeekBar);
        imAudio = find(root, R.id.imAudio);
        ivTogglePlay = find(root, R.id.ivTogglePlay);
        progressBar = find(root, R.id.progressBar);
        sbPreview = find(root, R.id.sbPreview);
        tvCannotLoadWave = find(root, R.id.tvCannotLoadWave);
        tvDuration = find(root, R.id.tvDuration);
        tvName = find(root, R.id.tvName);
        tvTime = find(root, R.id.tvTime);
    }

    public static FragmentBottomPlayAudioBinding inflate(LayoutInflater inflater) {
        return new FragmentBottomPlayAudioBinding(inflater.inflate(R.layout.fragment_bottom_play_audio, null, false));
    }

    /**
     * V is inferred from the field being assigned. A view of the wrong type therefore fails with
     * ClassCastException at that assignment rather than inside find.
     */
    private static <V extends View> V find(View root, int id) {
        // Unlike ViewBindings.findChildViewById, root.findViewById also matches root itself when
        // root's ID equals id.
        V view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
