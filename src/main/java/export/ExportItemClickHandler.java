/*
 * Each call of h builds a fresh PopupMenu on the tapped view, adds five items whose ids are the
 * ACTION_ constants, and shows it. A tap on an item passes that id and the row's Audio to the
 * stored ItemActionListener.
 */
package export;

import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import com.videotoaudio.videotomp3.R;

import listener.ItemActionListener;
import model.Audio;
import kotlin.Unit;

/**
 * "More" of an exported row: a popup anchored on the row with the file actions, each handed to
 * the screen as onItemAction(action, audio).
 */
public final class ExportItemClickHandler implements ag.p<Audio, View, kotlin.Unit> {
    /**
     * These are the menu item ids: onItemAction receives one of these five values as its first
     * argument, so its handling must use the same numbers.
     */
    public static final int ACTION_DELETE = 21;
    public static final int ACTION_OPEN = 22;
    public static final int ACTION_RINGTONE = 23;
    public static final int ACTION_ALARM = 24;
    public static final int ACTION_RENAME = 25;

    public final ItemActionListener listener;

    public ExportItemClickHandler(ItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public kotlin.Unit h(Audio audio, View anchor) {
        PopupMenu popup = new PopupMenu(anchor.getContext(), anchor);
        Menu menu = popup.getMenu();
        // With Menu.NONE as the order, items appear in the order they are added, so open comes
        // first and delete last, whatever their ids.
        menu.add(Menu.NONE, ACTION_OPEN, Menu.NONE, R.string.menu_open_file);
        menu.add(Menu.NONE, ACTION_RENAME, Menu.NONE, R.string.menu_rename_file);
        menu.add(Menu.NONE, ACTION_RINGTONE, Menu.NONE, R.string.menu_set_ringtone);
        menu.add(Menu.NONE, ACTION_ALARM, Menu.NONE, R.string.menu_set_alarm);
        menu.add(Menu.NONE, ACTION_DELETE, Menu.NONE, R.string.menu_delete_file);
        popup.setOnMenuItemClickListener(item -> {
            listener.onItemAction(item.getItemId(), audio);
            // Returning true marks the click as handled.
            return true;
        });
        popup.show();
        return Unit.INSTANCE;
    }
}
