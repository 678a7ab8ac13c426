/*
 * Inflates dialog_setting and exposes its root, its checkbox and its close button, which
 * SettingDialog uses to build its view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.videotoaudio.videotomp3.R;

/** Binding of dialog_setting. */
public final class DialogSettingBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final CheckBox cbAskRemove;
    public final TextView btnClose;

    public DialogSettingBinding(LinearLayout rootView, CheckBox cbAskRemove, TextView btnClose) {
        this.rootView = rootView;
        this.cbAskRemove = cbAskRemove;
        this.btnClose = btnClose;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogSettingBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach set to false, inflate returns the layout's own root view,
        // not yet attached to anything.
        View root = inflater.inflate(R.layout.dialog_setting, null, false);
        // The root is cast to LinearLayout, so the layout's top element must be one. findViewById
        // returns null for a missing id and that null is stored as it is, while a view of the
        // wrong type fails when assigned to its CheckBox or TextView parameter.
        return new DialogSettingBinding((LinearLayout) root, root.findViewById(R.id.cbAskRemove),
                root.findViewById(R.id.btnClose));
    }
}
