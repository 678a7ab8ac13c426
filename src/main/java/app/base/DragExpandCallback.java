package app.base;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Reacts only through onStateChanged; onSlide has an empty body, so slide updates change nothing.
 */
public final class DragExpandCallback extends BottomSheetBehavior.BottomSheetCallback {
 public final BottomSheetBehavior<?> behavior;

 public DragExpandCallback(BottomSheetBehavior<?> behavior) {
     super();
     this.behavior = behavior;
 }

 @Override
 public final void onStateChanged(View bottomSheet, int newState) {
     // Expand fully as soon as the user starts dragging the sheet
     if (newState == BottomSheetBehavior.STATE_DRAGGING) {
         behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
     }
 }

 @Override
 public final void onSlide(View bottomSheet, float slideOffset) {

 }
}
