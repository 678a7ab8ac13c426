/*
 * Holds the root layout and the single OK button of the effect notices dialog; the constructor
 * stores both as given.
 */
package app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of dialog_effect_notices.
 */
public final class DialogEffectNoticesBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView btnOk;

    public DialogEffectNoticesBinding(ConstraintLayout rootView, TextView btnOk) {
        this.rootView = rootView;
        this.btnOk = btnOk;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
