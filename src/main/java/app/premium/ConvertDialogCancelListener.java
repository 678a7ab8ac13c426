/*
 * Click handler that setupObservers attaches to btnCancelConvert; it keeps a reference to the
 * fragment it closes.
 */
package app.premium;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Same behaviour as TaggedActionClickListener action 0: it notifies the listener if one is set,
 * then calls dismiss().
 */
public final class ConvertDialogCancelListener implements View.OnClickListener {
    public final ConvertAudioDialogFragment dialog;

    public ConvertDialogCancelListener(ConvertAudioDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = ConvertAudioDialogFragment.DIALOG_ID;
        ConvertAudioDialogFragment fragment = this.dialog;
        // Throws a Kotlin null-check exception at click time if this listener was built with a
        // null fragment.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ConvertAudioDialogFragment.ConvertDialogListener convertDialogListener = fragment.listener;
        if (convertDialogListener != null) {
            convertDialogListener.onCancelRequested();
        }
        // dismiss() runs after the callback, so the listener is notified before the dialog starts
        // closing.
        fragment.dismiss();
    }
}
