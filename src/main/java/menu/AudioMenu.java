/*
 * Builds a new popup of five fixed actions on each call and reports the tapped item's id, together
 * with the audio, to the listener.
 */
package menu;

import android.content.Context;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import com.videotoaudio.videotomp3.R;

import model.Audio;

/**
 * The "more" popup of an audio row, anchored to the row; the chosen action goes to the listener.
 */
public final class AudioMenu {
    private AudioMenu() {
    }

    public static void show(Context context, View anchor, AudioMenuMode mode, Audio audio, AudioMenuListener listener) {
        PopupMenu popup = new PopupMenu(context, anchor);
        Menu menu = popup.getMenu();
        // Item ids are the action codes the listener receives (22 share, 21 delete, 23 ringtone,
        // 24 alarm, 25 rename). The order values put share first.
        menu.add(Menu.NONE, 22, 0, R.string.menu_share);
        menu.add(Menu.NONE, 21, 1, R.string.menu_delete);
        menu.add(Menu.NONE, 23, 2, R.string.menu_set_ringtone);
        menu.add(Menu.NONE, 24, 3, R.string.menu_set_alarm);
        menu.add(Menu.NONE, 25, 4, R.string.menu_rename);
        popup.setOnMenuItemClickListener(item -> {
            listener.onItemAction(item.getItemId(), audio);
            // Returning true marks the click as handled.
            return true;
        });
        popup.show();
    }
}
