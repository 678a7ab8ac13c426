/*
 * Holds the feedback screen's back button, text field, send button and nested ad-banner binding,
 * and builds itself from the activity_feedback layout through inflate.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.videotoaudio.videotomp3.R;

/** Binding of activity_feedback. */
public final class ActivityFeedbackBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final FrameLayout btnBack;
    public final EditText etFeedback;
    public final TextView btnSend;
    /**
     * Built by LayoutAdBannerBinding.bind from the layoutAdBanner view, so its inner views come
     * from that subtree.
     */
    public final LayoutAdBannerBinding layoutAdBanner;

    public ActivityFeedbackBinding(LinearLayout rootView, FrameLayout btnBack, EditText etFeedback, TextView btnSend,
                                   LayoutAdBannerBinding layoutAdBanner) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.etFeedback = etFeedback;
        this.btnSend = btnSend;
        this.layoutAdBanner = layoutAdBanner;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must attach the returned root
     * itself, for example as the content view; each findViewById result is passed on as found, so
     * a view missing from the layout arrives in its field as null.
     */
    public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_feedback, null, false);
        return new ActivityFeedbackBinding((LinearLayout) root, root.findViewById(R.id.btnBack),
                root.findViewById(R.id.etFeedback), root.findViewById(R.id.btnSend),
                LayoutAdBannerBinding.bind(root.findViewById(R.id.layoutAdBanner)));
    }
}
