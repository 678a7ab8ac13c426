/*
 * Holds the views of the cut-audio screen, from the start, end, zoom, fade, volume and effect
 * buttons to the time labels, plus the nested binding of the ad layout. The class is left
 * non-final so that other binding names can extend it and reuse these fields. Each field is final
 * and set once by the constructor, and getRoot returns rootView.
 */
package qc;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.customview.dormetix.DormeTixSeekBar;

import databinding.LayoutAdBinding;

/**
 * Binding of activity_cut_audio (GarsaTecActivity builds it as databinding.CutAudioBinding; the
 * other names extend this class). The waveform is also read as seekBar and waveform.
 */
public class GarsaTecBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * dormeTixSeekBar, seekBar and waveform hold the same instance, so a listener or a state set
     * through any one of them shows through the others.
     */
    public final DormeTixSeekBar dormeTixSeekBar;
    public final DormeTixSeekBar seekBar;
    public final DormeTixSeekBar waveform;
    public final FrameLayout btnBack;
    public final LinearLayout btnEffect;
    public final FrameLayout btnEndIncrease;
    public final FrameLayout btnEndReduced;
    public final TextView btnExport;
    public final LinearLayout btnFade;
    public final FrameLayout btnStartIncrease;
    public final FrameLayout btnStartReduced;
    public final CardView btnTogglePlay;
    public final LinearLayout btnVolume;
    public final FrameLayout btnZoomIn;
    public final FrameLayout btnZoomOut;
    /**
     * This field is a nested binding, not a view, so its views are reached as layoutAd's own
     * fields.
     */
    public final LayoutAdBinding layoutAd;
    public final TextView tvEffectName;
    public final TextView tvEndTime;
    public final TextView tvMusicDuration;
    public final TextView tvMusicName;
    public final TextView tvStartTime;
    public final TextView tvTotalDuration;
    public final TextView tvWave;

    /**
     * There are twenty-two positional parameters, among them seven FrameLayouts and eight
     * TextViews. A swapped argument compiles yet wires the wrong view, so callers must pass them
     * in this order. The seek bar is passed only once.
     */
    public GarsaTecBinding(ConstraintLayout rootView, DormeTixSeekBar dormeTixSeekBar, FrameLayout btnBack,
                           LinearLayout btnEffect, FrameLayout btnEndIncrease, FrameLayout btnEndReduced,
                           TextView btnExport, LinearLayout btnFade, FrameLayout btnStartIncrease,
                           FrameLayout btnStartReduced, CardView btnTogglePlay, LinearLayout btnVolume,
                           FrameLayout btnZoomIn, FrameLayout btnZoomOut, LayoutAdBinding layoutAd,
                           TextView tvEffectName, TextView tvEndTime, TextView tvMusicDuration,
                           TextView tvMusicName, TextView tvStartTime, TextView tvTotalDuration, TextView tvWave) {
        this.rootView = rootView;
        this.dormeTixSeekBar = dormeTixSeekBar;
        // The one seek bar argument fills all three fields, which is what keeps them pointing at
        // the same view.
        this.seekBar = dormeTixSeekBar;
        this.waveform = dormeTixSeekBar;
        this.btnBack = btnBack;
        this.btnEffect = btnEffect;
        this.btnEndIncrease = btnEndIncrease;
        this.btnEndReduced = btnEndReduced;
        this.btnExport = btnExport;
        this.btnFade = btnFade;
        this.btnStartIncrease = btnStartIncrease;
        this.btnStartReduced = btnStartReduced;
        this.btnTogglePlay = btnTogglePlay;
        this.btnVolume = btnVolume;
        this.btnZoomIn = btnZoomIn;
        this.btnZoomOut = btnZoomOut;
        this.layoutAd = layoutAd;
        this.tvEffectName = tvEffectName;
        this.tvEndTime = tvEndTime;
        this.tvMusicDuration = tvMusicDuration;
        this.tvMusicName = tvMusicName;
        this.tvStartTime = tvStartTime;
        this.tvTotalDuration = tvTotalDuration;
        this.tvWave = tvWave;
    }

    /**
     * The method is named getRoot to satisfy ViewBinding, while the field itself is rootView.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
