package menu;

import android.content.Context;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import com.videotoaudio.videotomp3.R;

import model.Video;

/**
 * The "more" popup of a video row, anchored to the row; the chosen action goes to the listener.
 */
public final class VideoPlayerLauncher {
    private VideoPlayerLauncher() {
    }

    public static void launch(Context context, View anchor, PlaybackMode mode, Video video, ResultListener listener) {
        PopupMenu popup = new PopupMenu(context, anchor);
        popup.getMenu().add(Menu.NONE, 12, 0, R.string.menu_share);
        popup.getMenu().add(Menu.NONE, 11, 1, R.string.menu_delete);
        popup.setOnMenuItemClickListener(item -> {
            listener.onResult(item.getItemId(), video);
            return true;
        });
        popup.show();
    }
}
