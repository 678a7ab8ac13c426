/*
 * Builds the select-audio screen's binding from activity_select_audio. inflate inflates the layout
 * without a parent, and the private constructor finds every view by id and passes them to the
 * ActivitySelectAudioBinding constructor. The included banner is bound through
 * LayoutAdBannerBinding.bind. Because find throws on an absent id, construction stops rather than
 * leaving a null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.skydoves.powerspinner.PowerSpinnerView;
import com.videotoaudio.videotomp3.R;

/**
 * The name SelectAudioActivity inflates ActivitySelectAudioBinding under.
 */
public final class SelectAudioBinding extends ActivitySelectAudioBinding {
    private SelectAudioBinding(View root) {
        // Java evaluates arguments left to right, so the exception names the first absent id in
        // this list; the order must match the superclass constructor's parameters.
        super((ConstraintLayout) root, find(root, R.id.btnBack), find(root, R.id.btnClearSearchText),
                find(root, R.id.btnClose), find(root, R.id.btnSearch), (EditText) find(root, R.id.edtSearch),
                find(root, R.id.frgContainer), find(root, R.id.imgBack), find(root, R.id.imgDrop),
                LayoutAdBannerBinding.bind(find(root, R.id.layoutAdBanner)), find(root, R.id.layoutEmpty),
                find(root, R.id.layoutFolder), find(root, R.id.layoutLoading), find(root, R.id.layoutPlayer),
                find(root, R.id.layoutSearch), (PowerSpinnerView) find(root, R.id.power_spinner),
                (RecyclerView) find(root, R.id.rcvAudio), (TextView) find(root, R.id.tvLabel));
    }

    public static SelectAudioBinding inflate(LayoutInflater inflater) {
        return new SelectAudioBinding(inflater.inflate(R.layout.activity_select_audio, null, false));
    }

    /**
     * V is inferred from each call's target parameter, so under erasure a view of the wrong type
     * fails with ClassCastException at the call site, not inside find.
     */
    private static <V extends View> V find(View root, int id) {
        V view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
