/*
 * Holds the root, the accept button and a native ad template from activity_term. inflate builds
 * the tree with no parent, finds the two children by id and stores them through the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.torvozo.videotoaudio.audioeditor.base.ads.native_ad.BigNativeNoMediaTemplate;
import com.videotoaudio.videotomp3.R;

/** Binding of activity_term. */
public final class ActivityTermBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView btnAccept;
    public final BigNativeNoMediaTemplate layoutNative;

    public ActivityTermBinding(LinearLayout rootView, TextView btnAccept, BigNativeNoMediaTemplate layoutNative) {
        this.rootView = rootView;
        this.btnAccept = btnAccept;
        this.layoutNative = layoutNative;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root must be a LinearLayout or the cast throws. A child id missing from the layout
     * leaves its field null.
     */
    public static ActivityTermBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_term, null, false);
        return new ActivityTermBinding((LinearLayout) root, root.findViewById(R.id.btnAccept),
                root.findViewById(R.id.layoutNative));
    }
}
