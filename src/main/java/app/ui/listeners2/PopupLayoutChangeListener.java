/*
 * Repositions the popup window held by playerView when the anchor view's width or height changes
 * while the popup is showing. A layout pass that only moves the view, at the same size, is
 * ignored.
 */
package app.ui.listeners2;

import android.view.View;
import android.widget.PopupWindow;

import com.google.android.exoplayer2.ui.e_2;

public final class PopupLayoutChangeListener implements View.OnLayoutChangeListener {
  public final e_2 playerView;

  public PopupLayoutChangeListener(e_2 playerView) {
    this.playerView = playerView;
  }

  @Override
  public final void onLayoutChange(
      View v,
      int left,
      int top,
      int right,
      int bottom,
      int oldLeft,
      int oldTop,
      int oldRight,
      int oldBottom) {
    int width = right - left;
    int height = bottom - top;
    int oldWidth = oldRight - oldLeft;
    int oldHeight = oldBottom - oldTop;
    if (width != oldWidth || height != oldHeight) {
      // Reposition the PopupWindow after the size changed.
      PopupWindow popupWindow = playerView.E;
      if (popupWindow.isShowing()) {
        playerView.q();
        // The x offset is the player width minus the popup width minus F, for example 1080 - 400 -
        // 20 = 660. The y offset is the negated popup height minus F. Passing -1 for width and
        // height tells PopupWindow.update to keep the current size.
        int offset = playerView.getWidth() - popupWindow.getWidth() - playerView.F;
        popupWindow.update(v, offset, -popupWindow.getHeight() - playerView.F, -1, -1);
      }
    }
  }
}
