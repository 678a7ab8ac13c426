/*
 * Handles a bitrate row click: stores the item's bitrate value in the dialog's adapter and the
 * whole Bitrate on the dialog, then redraws the list.
 */
package app.dialog;

import app.media2.Bitrate;
import app.media.list.BitrateAdapter;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class BitrateSelectListener extends Lambda implements ag.l_2 {
    public final PrisaNiaDialog dialog;

    @Override
    public final Object a(Object obj) {
        Bitrate bitrate = (Bitrate) obj;
        BitrateAdapter bitrateAdapter = dialog.adapter;
        bitrateAdapter.selectedBitrate = bitrate.bitrate;
        dialog.selectedBitrate = bitrate;
        // Rebinds every row so each one reflects the new selectedBitrate.
        bitrateAdapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }

    public BitrateSelectListener(PrisaNiaDialog exportDialog) {
        super(1);
        this.dialog = exportDialog;
    }
}
