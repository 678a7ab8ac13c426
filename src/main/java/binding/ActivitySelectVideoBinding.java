/*
 * Adds nothing to databinding.ActivitySelectVideoBinding. Its constructor takes the root and each
 * child view and passes them straight to the superclass.
 */
package binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.skydoves.powerspinner.PowerSpinnerView;

/**
 * The name SelectVideoActivity builds databinding.ActivitySelectVideoBinding under.
 */
public final class ActivitySelectVideoBinding extends databinding.ActivitySelectVideoBinding {
    /**
     * Arguments follow the superclass constructor's order. Swapping two of the same type, such as
     * btnBack and btnMore, still compiles but binds the wrong views.
     */
    public ActivitySelectVideoBinding(ConstraintLayout rootView, FrameLayout btnBack, FrameLayout btnMore,
                                      LinearLayout btnNext, ConstraintLayout btnVip, AppCompatImageView imgBack,
                                      AppCompatImageView imgCount, AppCompatImageView imgDrop,
                                      AdBannerBinding layoutAdBanner, ConstraintLayout layoutEmpty,
                                      ConstraintLayout layoutLoading, FrameLayout layoutSelected,
                                      PowerSpinnerView powerSpinner, RecyclerView rcvVideo, TextView tvCount,
                                      TextView tvLabel, TextView tvTap) {
        // layoutAdBanner arrives as this package's AdBannerBinding, a LayoutAdBannerBinding
        // subclass. A banner bound through AdBannerBinding.bind can therefore fill that slot.
        super(rootView, btnBack, btnMore, btnNext, btnVip, imgBack, imgCount, imgDrop, layoutAdBanner, layoutEmpty,
                layoutLoading, layoutSelected, powerSpinner, rcvVideo, tvCount, tvLabel, tvTap);
    }
}
