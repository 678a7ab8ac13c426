/*
 * Adds no fields or methods of its own. Its single constructor forwards all twenty-two views, in
 * the same order, to the app.binding.GarsaTecBinding constructor, so the object carries only the
 * state the superclass keeps.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.customview.dormetix.DormeTixSeekBar;

/**
 * Second name of qc.GarsaTecBinding (activity_cut_audio); the one GarsaTecActivity builds, so it
 * is also an app.binding.GarsaTecBinding and a qc.GarsaTecBinding.
 */
public final class CutAudioBinding extends app.binding.GarsaTecBinding {
    /**
     * The parameter list must mirror the superclass constructor exactly. Several neighbouring
     * parameters share a type, such as btnEndIncrease and btnEndReduced or the trailing TextView
     * labels, so a swap compiles but wires views to the wrong fields.
     */
    public CutAudioBinding(ConstraintLayout rootView, DormeTixSeekBar dormeTixSeekBar, FrameLayout btnBack,
                           LinearLayout btnEffect, FrameLayout btnEndIncrease, FrameLayout btnEndReduced,
                           TextView btnExport, LinearLayout btnFade, FrameLayout btnStartIncrease,
                           FrameLayout btnStartReduced, CardView btnTogglePlay, LinearLayout btnVolume,
                           FrameLayout btnZoomIn, FrameLayout btnZoomOut, LayoutAdBinding layoutAd,
                           TextView tvEffectName, TextView tvEndTime, TextView tvMusicDuration,
                           TextView tvMusicName, TextView tvStartTime, TextView tvTotalDuration, TextView tvWave) {
        super(rootView, dormeTixSeekBar, btnBack, btnEffect, btnEndIncrease, btnEndReduced, btnExport, btnFade,
                btnStartIncrease, btnStartReduced, btnTogglePlay, btnVolume, btnZoomIn, btnZoomOut, layoutAd,
                tvEffectName, tvEndTime, tvMusicDuration, tvMusicName, tvStartTime, tvTotalDuration, tvWave);
    }
}
