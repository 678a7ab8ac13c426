/*
 * ExtensionDialog's setupObservers attaches this handler to btnOk. It reads the dialog's listener
 * and adapter fields directly, so it depends on initViews having created the adapter first.
 */
package app.dialog;

import android.view.View;

import app.media.list.ExtensionAdapter;

/**
 * OK button handler. It reports the adapter's selected extension, then dismisses the dialog.
 */
public final class ExtensionConfirmClickListener implements View.OnClickListener {

    public final ExtensionDialog owner;

    public ExtensionConfirmClickListener(ExtensionDialog extensionDialog) {
        this.owner = extensionDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = ExtensionDialog.DEFAULT_CODE;
        ExtensionDialog extensionDialog = this.owner;
        bg.k_2.e(extensionDialog, "this$0");
        ExtensionDialog.Listener listener = extensionDialog.listener;
        if (listener != null) {
            ExtensionAdapter extensionAdapter = extensionDialog.adapter;
            // With no adapter yet, no selection can be reported. If the call above returns, throw
            // null raises a NullPointerException.
            if (extensionAdapter == null) {
                bg.k_2.h("adapterExtension");
                throw null;
            }
            listener.onExtensionSelected(extensionAdapter.getSelectedExtension());
        }
        // Runs whether or not a listener exists. Dismissing leads to ExtensionDialog.onDismiss, so
        // the host sees onExtensionSelected before onDismissed.
        extensionDialog.dismiss();
    }
}
