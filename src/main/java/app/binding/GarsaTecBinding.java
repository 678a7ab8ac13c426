/*
 * Lets code in the app.binding package use the cut-audio screen's binding under its own package
 * name; the subclass adds no fields or behaviour of its own and hands every view it receives
 * straight to the parent binding.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.customview.dormetix.DormeTixSeekBar;

import databinding.LayoutAdBinding;

/**
 * Second name of qc.GarsaTecBinding (activity_cut_audio).
 */
public class GarsaTecBinding extends qc.GarsaTecBinding {
    /**
     * Takes the root layout, then the custom seek bar, then the buttons, the included ad layout
     * and the text views in alphabetical order of name; many parameters share a type, so a swapped
     * pair would still compile.
     */
    public GarsaTecBinding(ConstraintLayout rootView, DormeTixSeekBar dormeTixSeekBar, FrameLayout btnBack,
                           LinearLayout btnEffect, FrameLayout btnEndIncrease, FrameLayout btnEndReduced,
                           TextView btnExport, LinearLayout btnFade, FrameLayout btnStartIncrease,
                           FrameLayout btnStartReduced, CardView btnTogglePlay, LinearLayout btnVolume,
                           FrameLayout btnZoomIn, FrameLayout btnZoomOut, LayoutAdBinding layoutAd,
                           TextView tvEffectName, TextView tvEndTime, TextView tvMusicDuration,
                           TextView tvMusicName, TextView tvStartTime, TextView tvTotalDuration, TextView tvWave) {
        // Forwards the arguments in the order they arrived, so each parent field gets the view
        // passed in the same position.
        super(rootView, dormeTixSeekBar, btnBack, btnEffect, btnEndIncrease, btnEndReduced, btnExport, btnFade,
                btnStartIncrease, btnStartReduced, btnTogglePlay, btnVolume, btnZoomIn, btnZoomOut, layoutAd,
                tvEffectName, tvEndTime, tvMusicDuration, tvMusicName, tvStartTime, tvTotalDuration, tvWave);
    }
}
