/*
 * Inflates dialog_permission with no parent and keeps the LinearLayout root plus a cancel button
 * and a settings button, which getRoot and the fields expose.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.videotoaudio.videotomp3.R;

/**
 * Binding of dialog_permission.
 */
public final class DialogPermissionBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView btnCancel;
    public final TextView btnSetting;

    public DialogPermissionBinding(LinearLayout rootView, TextView btnCancel, TextView btnSetting) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSetting = btnSetting;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root cast throws ClassCastException unless the layout's top view is a LinearLayout. A
     * button id missing from the layout leaves its field null.
     */
    public static DialogPermissionBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_permission, null, false);
        return new DialogPermissionBinding((LinearLayout) view,
                (TextView) view.findViewById(R.id.btnCancel), (TextView) view.findViewById(R.id.btnSetting));
    }
}
