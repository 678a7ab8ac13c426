package popup;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.videotoaudio.videotomp3.R;

import app.media2.Bitrate;
import app.media2.MediaStoreHelper;

/**
 * A popup menu of options anchored on a view; the picked option reaches the listener as its code
 * and its value (bitrates: codes 31-36 in the order of MediaStoreHelper.bitrates, value a Bitrate).
 */
public final class OptionPopup {
    public static final int FIRST_BITRATE_CODE = 31;

    private OptionPopup() {
    }

    public interface OptionListener {
        void onBitrateSelected(int code, Object data);
    }

    public static void show(Context context, View anchor, OptionType type, int current, OptionListener listener) {
        PopupMenu popup = new PopupMenu(context, anchor);
        Menu menu = popup.getMenu();
        int code = FIRST_BITRATE_CODE;
        for (Bitrate bitrate : MediaStoreHelper.bitrates) {
            MenuItem item = menu.add(Menu.NONE, code++, Menu.NONE,
                    context.getString(R.string.bit_rate_value, String.valueOf(bitrate.bitrate / 1000)));
            item.setCheckable(true).setChecked(bitrate.bitrate == current);
        }
        popup.setOnMenuItemClickListener(item -> {
            listener.onBitrateSelected(item.getItemId(), MediaStoreHelper.bitrates.get(item.getItemId() - FIRST_BITRATE_CODE));
            return true;
        });
        popup.show();
    }
}
