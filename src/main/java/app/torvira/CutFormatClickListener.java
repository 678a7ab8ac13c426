/*
 * Routes one click handler to three owners by kind. On GarsaTecActivity it opens the volume bottom
 * sheet, seeded with the view model's current volume. On FormatAudioActivity it runs the
 * activity's back handling. On FadeVideoBottomSheetDialog it reports the chosen fade values and
 * closes the sheet.
 */
package app.torvira;

import android.view.View;

import app.base.BaseBindingBottomSheet;
import app.dialog.FadeVideoBottomSheetDialog;
import app.dialog.VolumeVideoBottomSheetDialog;

import com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.GarsaTecActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.formataudio.FormatAudioActivity;

import model.Audio;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind picks the owner type. 0 is GarsaTecActivity, 1 is FormatAudioActivity, any other value is
 * FadeVideoBottomSheetDialog. A mismatched owner throws ClassCastException.
 */
public class CutFormatClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; it selects which cast and branch onClick takes.
     */
    public final int kind;
    public final Object owner;

    public CutFormatClickListener(int kind, Object obj) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj= this.owner;
        switch (kind) {
            case 0:
                GarsaTecActivity garsaTecActivity= (GarsaTecActivity) obj;
                Intrinsics.checkNotNullParameter(garsaTecActivity, "this$0");
                // The volume sheet opens only while an Audio is loaded; otherwise the click is
                // ignored.
                if (((Audio) garsaTecActivity.getViewModel().audio.getValue()) != null) {
                    BaseBindingBottomSheet volumeDialog = VolumeVideoBottomSheetDialog.Companion.newInstance(garsaTecActivity.getViewModel().volume);
                    volumeDialog.show(garsaTecActivity.getSupportFragmentManager(), VolumeVideoBottomSheetDialog.class.getSimpleName());
                    return;
                }
                return;
            case 1:
                FormatAudioActivity formatAudioActivity= (FormatAudioActivity) obj;
                Intrinsics.checkNotNullParameter(formatAudioActivity, "this$0");
                formatAudioActivity.handleBackPress();
                return;
            default:
                FadeVideoBottomSheetDialog fadeVideoBottomSheetDialog= (FadeVideoBottomSheetDialog) obj;
                Intrinsics.checkNotNullParameter(fadeVideoBottomSheetDialog, "this$0");
                // The listener is optional. With none set, the fade values are dropped, but the
                // sheet is still dismissed.
                FadeVideoBottomSheetDialog.FadeVideoBottomSheetDialogListener fadeVideoDialogListener = fadeVideoBottomSheetDialog.listener;
                if (fadeVideoDialogListener != null) {
                    // fadeIn and fadeOut are passed in that order, as they stand when the button
                    // is pressed.
                    fadeVideoDialogListener.onFadeRangeChanged(fadeVideoBottomSheetDialog.fadeIn, fadeVideoBottomSheetDialog.fadeOut);
                }
                fadeVideoBottomSheetDialog.dismiss();
                return;
        }
    }
}
