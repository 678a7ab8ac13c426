/*
 * Inflates dialog_rename_file and keeps its root, a title, a name field, an error label and two
 * buttons. The name field is assigned to two fields, so both names reach one EditText.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.videotoaudio.videotomp3.R;

/** Binding of dialog_rename_file (RenameFileDialog, RenameVideoDialog). */
public final class DialogRenameFileBinding implements ViewBinding {
    public final View rootView;
    public final TextView tvTitle;
    public final EditText edtName;
    /** Second name of edtName. */
    public final EditText etName;
    public final TextView tvError;
    public final TextView btnCancel;
    public final TextView btnRename;

    public DialogRenameFileBinding(View rootView, TextView tvTitle, EditText edtName, TextView tvError,
                                   TextView btnCancel, TextView btnRename) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.edtName = edtName;
        this.etName = edtName;
        this.tvError = tvError;
        this.btnCancel = btnCancel;
        this.btnRename = btnRename;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The root is kept as a plain View with a null parent. Each child comes from findViewById, so
     * an id absent from the layout leaves that field null; for the name field, that means both
     * edtName and etName.
     */
    public static DialogRenameFileBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_rename_file, null, false);
        return new DialogRenameFileBinding(view, view.findViewById(R.id.tvTitle), view.findViewById(R.id.edtName),
                view.findViewById(R.id.tvError), view.findViewById(R.id.btnCancel), view.findViewById(R.id.btnRename));
    }
}
