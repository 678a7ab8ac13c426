/*
 * Shows output formats in a RecyclerView and reports the chosen ConvertOptions to the host
 * context, which becomes the Listener in onAttach. initViews takes the starting choice from the
 * arg_extension argument, falling back to MediaStoreHelper's default format. It then builds an
 * ExtensionAdapter whose callback, ExtensionTextBinder, rewrites tvDes when a format is picked.
 * The OK handler passes the adapter's current selection to onExtensionSelected, and every
 * dismissal also calls onDismissed.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseDialogFragment;
import app.ext.ViewExKt;
import app.media.ConvertOptions;
import app.media.list.ExtensionAdapter;
import app.media2.MediaStoreHelper;
import app.ui.listeners2.ActivityClickListener;
import qc.ExtensionBinding;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

public final class ExtensionDialog extends BaseDialogFragment<ExtensionBinding> {
    public static final int DEFAULT_CODE = 0;
    /**
     * Created in initViews. Before that it is null, and both initViews and the OK handler throw if
     * they find it null.
     */
    public ExtensionAdapter adapter;
    public Listener listener;
    /**
     * Format to preselect. It starts as MediaStoreHelper.defaultFormat and is replaced from the
     * arguments in initViews.
     */
    public ConvertOptions selectedExtension;

    public ExtensionDialog() {
        ConvertOptions convertOptions;
        convertOptions = MediaStoreHelper.defaultFormat;
        this.selectedExtension = convertOptions;
    }

    @Override
    public final ExtensionBinding createBinding() {
        // Inflated with a null parent and attachToRoot false, so the root is a detached view that
        // the binding casts to ConstraintLayout.
        View view = getLayoutInflater().inflate(com.videotoaudio.videotomp3.R.layout.dialog_extension, null, false);
        // Each required view is looked up in turn; the first missing one is reported by name
        int missingId = com.videotoaudio.videotomp3.R.id.btnCancel;
        TextView btnCancel = (TextView) ViewBindings.findChildViewById(view, com.videotoaudio.videotomp3.R.id.btnCancel);
        if (btnCancel != null) {
            missingId = com.videotoaudio.videotomp3.R.id.btnOk;
            TextView btnOk = (TextView) ViewBindings.findChildViewById(view, com.videotoaudio.videotomp3.R.id.btnOk);
            if (btnOk != null) {
                missingId = com.videotoaudio.videotomp3.R.id.rcvExtension;
                RecyclerView rcvExtension = (RecyclerView) ViewBindings.findChildViewById(view, com.videotoaudio.videotomp3.R.id.rcvExtension);
                if (rcvExtension != null) {
                    missingId = com.videotoaudio.videotomp3.R.id.tvDes;
                    TextView tvDes = (TextView) ViewBindings.findChildViewById(view, com.videotoaudio.videotomp3.R.id.tvDes);
                    if (tvDes != null) {
                        missingId = com.videotoaudio.videotomp3.R.id.tvLabel;
                        // tvLabel must be present but is not kept in the binding.
                        if ((TextView) ViewBindings.findChildViewById(view, com.videotoaudio.videotomp3.R.id.tvLabel) != null) {
                            missingId = com.videotoaudio.videotomp3.R.id.view1;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, com.videotoaudio.videotomp3.R.id.view1);
                            if (frameLayout != null) {
                                return new ExtensionBinding((ConstraintLayout) view, btnCancel, btnOk, rcvExtension, tvDes, frameLayout);
                            }
                        }
                    }
                }
            }
        }
        // Example: a layout with both buttons but no rcvExtension stops at the third check, so the
        // message names rcvExtension's full resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onAttach(Context context) {
        bg.k_2.e(context, "context");
        super.onAttach(context);
        try {
            // A host without Listener throws ClassCastException here. It is caught and printed, so
            // listener stays unassigned and the callbacks are skipped.
            listener = (Listener) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void initViews(Bundle bundle) {
        ConvertOptions convertOptions;
        Bundle u = getArguments();
        if (u != null) {
            // On API 33 and above the typed getParcelable overload is used. Older releases use the
            // untyped call and discard a value that is not a ConvertOptions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                convertOptions = (ConvertOptions) u.getParcelable("arg_extension", ConvertOptions.class);
            } else {
                Parcelable parcelable = u.getParcelable("arg_extension");
                if (!(parcelable instanceof ConvertOptions)) {
                    parcelable = null;
                }
                convertOptions = (ConvertOptions) parcelable;
            }
            // A missing or mistyped argument leaves null, which falls back to the default format,
            // as does having no arguments at all.
            if (convertOptions == null) {
                convertOptions = MediaStoreHelper.getDefaultFormat();
            }
        } else {
            convertOptions = MediaStoreHelper.getDefaultFormat();
        }
        this.selectedExtension = convertOptions;
        TextView textView = getBinding().tvDes;
        // tvDes starts with the default format's quality text and colorSpecial, whichever format
        // is preselected. ExtensionTextBinder replaces both when the adapter reports a selection.
        textView.setText(MediaStoreHelper.getDefaultFormat().getQuality());
        getBinding().tvDes.setTextColor(ContextCompat.getColor(requireContext(), com.videotoaudio.videotomp3.R.color.colorSpecial));
        TextView textView2 = getBinding().tvDes;
        bg.k_2.d(textView2, "binding.tvDes");
        ViewExKt.setVisible(textView2);
        // The adapter gets its callback before it is attached to the RecyclerView, so any
        // selection it reports can already update tvDes.
        this.adapter = new ExtensionAdapter(new ExtensionTextBinder(this));
        RecyclerView recyclerView = getBinding().rcvExtension;
        ExtensionAdapter extensionAdapter = this.adapter;
        if (extensionAdapter == null) {
            bg.k_2.h("adapterExtension");
            throw null;
        }
        recyclerView.setAdapter(extensionAdapter);
        ExtensionAdapter extensionAdapter2 = this.adapter;
        if (extensionAdapter2 != null) {
            // Marks selectedExtension in the adapter once the adapter is set on the list.
            extensionAdapter2.selectExtension(this.selectedExtension);
        } else {
            bg.k_2.h("adapterExtension");
            throw null;
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        bg.k_2.e(dialogInterface, "dialog");
        // onDismissed fires on every dismissal, after the superclass has handled it, and only when
        // a listener was set.
        super.onDismiss(dialogInterface);
        Listener listener = this.listener;
        if (listener != null) {
            listener.onDismissed();
        }
    }

    @Override
    public final void setupObservers() {
        getBinding().btnCancel.setOnClickListener(new ActivityClickListener(3, this));
        getBinding().btnOk.setOnClickListener(new ExtensionConfirmClickListener(this));
    }

    /**
     * Implemented by the host context. When OK is pressed, onExtensionSelected is called before
     * onDismissed.
     */
    public interface Listener {
        void onDismissed();
        void onExtensionSelected(ConvertOptions convertOptions);
    }
}
