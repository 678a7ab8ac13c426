/*
 * Inflates dialog_delete_file and keeps its root with a title, a message and two buttons. inflate
 * is the entry point, and getRoot returns the root for use as dialog content.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.videotoaudio.videotomp3.R;

/** Binding of dialog_delete_file (DeleteFileDialog). */
public final class DialogDeleteFileBinding implements ViewBinding {
    public final View rootView;
    public final TextView tvTitle;
    public final TextView tvMessage;
    public final TextView btnCancel;
    public final TextView btnDelete;

    public DialogDeleteFileBinding(View rootView, TextView tvTitle, TextView tvMessage, TextView btnCancel,
                                   TextView btnDelete) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvMessage = tvMessage;
        this.btnCancel = btnCancel;
        this.btnDelete = btnDelete;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The root stays a plain View, so no cast can fail on it. Each child found by id is stored
     * even when findViewById returns null for a missing id.
     */
    public static DialogDeleteFileBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_delete_file, null, false);
        return new DialogDeleteFileBinding(view, view.findViewById(R.id.tvTitle), view.findViewById(R.id.tvMessage),
                view.findViewById(R.id.btnCancel), view.findViewById(R.id.btnDelete));
    }
}
