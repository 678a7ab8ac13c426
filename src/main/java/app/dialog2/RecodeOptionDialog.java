/*
 * A dialog that asks whether to re-encode and reports the answer to its host. onAttach takes the
 * host context as the OptionListener, and createBinding checks the layout's views. setupObservers
 * wires the encode button to YoutubeShareClickListener kind 0, which sends true, and the other
 * button to FileOptionClickListener kind 0, which sends false. Each click notifies the listener
 * and then dismisses.
 */
package app.dialog2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.videotoaudio.videotomp3.R;

import app.base.BaseDialogFragment;
import androidx.viewbinding.ViewBinding;
import databinding.DialogRecodeOptionBinding;
import androidx.viewbinding.ViewBindings;

public final class RecodeOptionDialog extends BaseDialogFragment<DialogRecodeOptionBinding> {
    public static final int INDEX = 0;

    // Host activity that receives the chosen recode option, if it implements OptionListener
    public OptionListener listener;

    public interface OptionListener {
        void onOptionSelected(boolean encode);
    }

    @Override
    public DialogRecodeOptionBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.dialog_recode_option, null, false);
        // viewID always holds the ID being checked, so the exception below names the first missing
        // view. For example, if btnEncode is found but btnNoEncode is missing, the message names
        // btnNoEncode.
        int viewID = R.id.btnEncode;
        CardView btnEncode = (CardView) ViewBindings.findChildViewById(view, R.id.btnEncode);

        if (btnEncode != null) {
            viewID = R.id.btnNoEncode;
            CardView btnNoEncode = (CardView) ViewBindings.findChildViewById(view, R.id.btnNoEncode);

            if (btnNoEncode != null) {
                viewID = R.id.tvHeader;
                TextView tvHeader = (TextView) ViewBindings.findChildViewById(view, R.id.tvHeader);

                if (tvHeader != null) {
                    // tvHeader must exist, but it is not passed into the binding.
                    DialogRecodeOptionBinding binding = new DialogRecodeOptionBinding((ConstraintLayout) view, btnEncode, btnNoEncode);
                    return binding;
                }
            }
        }
        String name = view.getResources().getResourceName(viewID);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that is not an OptionListener throws ClassCastException. That exception is
            // caught, so listener stays unchanged (null on a first attach) and the buttons only
            // dismiss the dialog.
            listener = (OptionListener) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both listeners receive this dialog as their target, so the casts in their kind 0 branches
     * hold.
     */
    @Override
    public void setupObservers() {
        ((DialogRecodeOptionBinding) getBinding()).btnEncode.setOnClickListener(new YoutubeShareClickListener(0, this));
        ((DialogRecodeOptionBinding) getBinding()).btnNoEncode.setOnClickListener(new FileOptionClickListener(0, this));
    }
}
