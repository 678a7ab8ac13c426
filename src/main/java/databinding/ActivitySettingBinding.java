/*
 * Holds the views of the inflated activity_setting tree in public final fields, each set once by
 * the constructor. inflate builds the tree, finds each child by id and passes them all, with a
 * nested banner binding, to the constructor; getRoot returns the root LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.videotoaudio.videotomp3.R;

/** Binding of activity_setting: back, one row per setting, and the banner. */
public final class ActivitySettingBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final FrameLayout btnBack;
    public final LinearLayout layoutVip;
    public final LinearLayout layoutSetting;
    public final LinearLayout layoutPrivacy;
    public final LinearLayout layoutTerm;
    public final LinearLayout layoutFeedback;
    public final LayoutAdBannerBinding layoutAdBanner;

    public ActivitySettingBinding(LinearLayout rootView, FrameLayout btnBack, LinearLayout layoutVip,
                                  LinearLayout layoutSetting, LinearLayout layoutPrivacy, LinearLayout layoutTerm,
                                  LinearLayout layoutFeedback, LayoutAdBannerBinding layoutAdBanner) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.layoutVip = layoutVip;
        this.layoutSetting = layoutSetting;
        this.layoutPrivacy = layoutPrivacy;
        this.layoutTerm = layoutTerm;
        this.layoutFeedback = layoutFeedback;
        this.layoutAdBanner = layoutAdBanner;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the root stays detached for the
     * caller to attach. findViewById returns null for an id absent from the layout, and that null
     * is stored unchanged. A root that is not a LinearLayout fails the cast with
     * ClassCastException.
     */
    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_setting, null, false);
        return new ActivitySettingBinding((LinearLayout) root, root.findViewById(R.id.btnBack),
                root.findViewById(R.id.layoutVip), root.findViewById(R.id.layoutSetting),
                root.findViewById(R.id.layoutPrivacy), root.findViewById(R.id.layoutTerm),
                root.findViewById(R.id.layoutFeedback),
                LayoutAdBannerBinding.bind(root.findViewById(R.id.layoutAdBanner)));
    }
}
