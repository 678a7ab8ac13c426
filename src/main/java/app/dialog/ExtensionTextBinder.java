/*
 * Adapter callback that shows the description for a picked ConvertOptions in ExtensionDialog's
 * tvDes. A quality of -1 hides tvDes. Any other quality is passed to setText as a string resource
 * id, and the text is colored colorSpecial when normalize is set or textPrimary otherwise.
 */
package app.dialog;

import android.widget.TextView;

import app.ext.ViewExKt;
import app.media.ConvertOptions;
import kotlin.jvm.internal.Lambda;
import androidx.core.content.ContextCompat;
import kotlin.Unit;

/**
 * Callback given to ExtensionAdapter. It updates tvDes for the format it receives and returns
 * Unit.INSTANCE.
 */
public final class ExtensionTextBinder extends Lambda implements ag.l_2 {

    public final ExtensionDialog owner;

    public ExtensionTextBinder(ExtensionDialog extensionDialog) {
        // super(1) declares a one-argument lambda, matching the single ConvertOptions parameter.
        super(1);
        this.owner = extensionDialog;
    }

    @Override // ag.l_2
    public final Object a(Object obj) {
        ConvertOptions convertOptions = (ConvertOptions) obj;
        bg.k_2.e(convertOptions, "it");
        ExtensionTextBinder extensionTextBinder = this;
        ExtensionDialog extensionDialog = this.owner;
        int i = convertOptions.quality;
        // -1 marks a format without a description, so the previous text is left in place and only
        // hidden.
        if (i != -1) {
            extensionTextBinder.owner.getBinding().tvDes.setText(i);
            TextView textView = extensionDialog.getBinding().tvDes;
            bg.k_2.d(textView, "binding.tvDes");
            ViewExKt.setVisible(textView);
            if (convertOptions.normalize) {
                // requireContext throws IllegalStateException if a selection arrives after the
                // dialog is detached.
                extensionDialog.getBinding().tvDes.setTextColor(ContextCompat.getColor(extensionDialog.requireContext(), com.videotoaudio.videotomp3.R.color.colorSpecial));
            } else {
                extensionDialog.getBinding().tvDes.setTextColor(ContextCompat.getColor(extensionDialog.requireContext(), com.videotoaudio.videotomp3.R.color.textPrimary));
            }
        } else {
            TextView textView2 = extensionDialog.getBinding().tvDes;
            bg.k_2.d(textView2, "binding.tvDes");
            ViewExKt.setInvisible(textView2);
        }
        // The result carries no value; the only effect is on tvDes.
        return Unit.INSTANCE;
    }
}
