/*
 * Mirrors a checkbox into the alarmTag flag of the dialog's GarsaTecInfo, so the info that the
 * dialog later hands to QualityChangeListener carries the latest check state.
 */
package app.premium;

import android.widget.CompoundButton;

public final class RingtoneCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {

    public final SaveGarsaTecDialog dialog;

    public RingtoneCheckListener(SaveGarsaTecDialog saveGarsaTecDialog) {
        dialog = saveGarsaTecDialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SaveGarsaTecDialog saveGarsaTecDialog = dialog;
        bg.k_2.e(saveGarsaTecDialog, "this$0");
        // Writes through the view model on every change, so no copy of the flag is kept in this
        // listener.
        saveGarsaTecDialog.getQualityViewModel().getGarsaTecInfo().alarmTag = isChecked;
    }
}
