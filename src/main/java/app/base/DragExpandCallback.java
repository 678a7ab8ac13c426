package app.base;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Reacts only through c; b has an empty body, so slide updates change nothing.
 */
public final class DragExpandCallback extends BottomSheetBehavior.c_2 {
 public final BottomSheetBehavior<?> behavior;

 public DragExpandCallback(BottomSheetBehavior<?> behavior) {
     super();
     this.behavior = behavior;
 }

 @Override
 public final void c(View bottomSheet, int newState) {
     // Expand fully as soon as the user starts dragging the sheet
     if (newState == BottomSheetBehavior.STATE_DRAGGING) {
         behavior.E(BottomSheetBehavior.STATE_EXPANDED);
     }
 }

 @Override
 public final void b(View bottomSheet) {

 }
}
