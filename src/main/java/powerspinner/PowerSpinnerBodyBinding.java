/*
 * View binding for the powerspinner_layout_body layout. inflate builds the view tree with no
 * parent and requires a child with the id recyclerView. The root FrameLayout serves as both
 * rootLayout and bodyLayout.
 */
package powerspinner;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.videotoaudio.videotomp3.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PowerSpinnerBodyBinding implements ViewBinding {

    public final FrameLayout rootLayout;

    /**
     * When built by inflate, this is the same object as rootLayout.
     */
    public final FrameLayout bodyLayout;

    public final RecyclerView recyclerView;

    public static PowerSpinnerBodyBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller adds the root wherever it is
        // shown.
        View view = inflater.inflate(R.layout.powerspinner_layout_body, null, false);
        FrameLayout frame = (FrameLayout) view;
        RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
        if (recycler != null) {
            return new PowerSpinnerBodyBinding(frame, frame, recycler);
        }
        // A layout without the recyclerView id fails here with a NullPointerException naming that
        // resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recyclerView)));
    }

    public PowerSpinnerBodyBinding(FrameLayout root, FrameLayout frame, RecyclerView recyclerView) {
        this.rootLayout = root;
        this.bodyLayout = frame;
        this.recyclerView = recyclerView;
    }

    @Override // j2.a_2
    public final View getRoot() {
        return this.rootLayout;
    }
}
