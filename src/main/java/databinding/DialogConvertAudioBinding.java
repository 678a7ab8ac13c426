package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of dialog_convert_audio (built by ConvertAudioDialogFragment.createBinding): the offer to
 * convert the audio to mp3 (layoutContent) and the progress shown while it converts (layoutConvert).
 */
public final class DialogConvertAudioBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView btnCancel;
    public final TextView btnCancelConvert;
    public final TextView btnConvert;
    public final ConstraintLayout layoutContent;
    public final ConstraintLayout layoutConvert;
    public final FrameLayout view;

    public DialogConvertAudioBinding(ConstraintLayout rootView, TextView btnCancel, TextView btnCancelConvert,
                                     TextView btnConvert, ConstraintLayout layoutContent,
                                     ConstraintLayout layoutConvert, FrameLayout view) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnCancelConvert = btnCancelConvert;
        this.btnConvert = btnConvert;
        this.layoutContent = layoutContent;
        this.layoutConvert = layoutConvert;
        this.view = view;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
