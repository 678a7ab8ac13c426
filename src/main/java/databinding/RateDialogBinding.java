/*
 * Inflates the rating dialog layout and keeps its LinearLayout root along with the later and rate
 * buttons; getRoot returns the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.videotoaudio.videotomp3.R;

/** Binding of dialog_rate. */
public final class RateDialogBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView btnLater;
    public final TextView btnRate;

    public RateDialogBinding(LinearLayout rootView, TextView btnLater, TextView btnRate) {
        this.rootView = rootView;
        this.btnLater = btnLater;
        this.btnRate = btnRate;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root is cast to LinearLayout, so a layout with another root type throws
     * ClassCastException. The button lookups are unchecked and leave a field null when an id is
     * absent.
     */
    public static RateDialogBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_rate, null, false);
        return new RateDialogBinding((LinearLayout) root, root.findViewById(R.id.btnLater),
                root.findViewById(R.id.btnRate));
    }
}
