package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.videotoaudio.videotomp3.R;

/** Binding of activity_my_studio (AlroLioActivity). */
public final class ActivityMyStudioBinding implements ViewBinding {
    /**
     * Holds the views of a screen with a back button, a nested ad banner and a tab bar above a
     * ViewPager2, and builds itself from activity_my_studio through inflate.
     */
    public final ConstraintLayout rootView;
    public final FrameLayout btnBack;
    /**
     * An AdBannerBinding bound from the layoutAd view, not the LayoutAdBannerBinding that the
     * other screens here use.
     */
    public final AdBannerBinding layoutAd;
    public final TabLayout tabSelector;
    public final ViewPager2 vpStudio;

    public ActivityMyStudioBinding(ConstraintLayout rootView, FrameLayout btnBack, AdBannerBinding layoutAd,
                                   TabLayout tabSelector, ViewPager2 vpStudio) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.layoutAd = layoutAd;
        this.tabSelector = tabSelector;
        this.vpStudio = vpStudio;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached from any parent, then passes each findViewById result on unchecked; the
     * tab bar and pager are only stored, so linking them is up to the caller.
     */
    public static ActivityMyStudioBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_my_studio, null, false);
        return new ActivityMyStudioBinding((ConstraintLayout) view, view.findViewById(R.id.btnBack),
                AdBannerBinding.bind(view.findViewById(R.id.layoutAd)), view.findViewById(R.id.tabSelector),
                view.findViewById(R.id.vpStudio));
    }
}
