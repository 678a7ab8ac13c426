/*
 * Inflates the write-settings dialog layout and keeps its root view plus the cancel and allow
 * buttons as final fields. inflate is the one builder here; getRoot returns the inflated view so
 * it can be shown as the dialog's content.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.videotoaudio.videotomp3.R;

/** Binding of dialog_write_settings (WriteSettingsDialog). */
public final class DialogWriteSettingsBinding implements ViewBinding {
    public final View rootView;
    public final TextView btnCancel;
    public final TextView btnAllow;

    public DialogWriteSettingsBinding(View rootView, TextView btnCancel, TextView btnAllow) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnAllow = btnAllow;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflating with a null parent leaves the root's layout_ attributes without a parent to apply
     * to. findViewById returns null for an id absent from the layout, and that null is stored
     * unchecked.
     */
    public static DialogWriteSettingsBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_write_settings, null, false);
        return new DialogWriteSettingsBinding(view, view.findViewById(R.id.btnCancel), view.findViewById(R.id.btnAllow));
    }
}
