/*
 * Runs when an extension row is tapped. If the row is not already selected, it becomes selected,
 * the adapter's onSelect receives its ConvertOptions, and all rows are redrawn. Tapping the
 * selected row again does nothing.
 */
package app.media.list;

import app.media.ConvertOptions;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ExtensionSelectAction extends Lambda implements ag.l_2 {
   public final ConvertOptions extension;
   public final int position;
   public final ExtensionAdapter owner;

   public ExtensionSelectAction(int position, ExtensionAdapter owner, ConvertOptions extension) {
      // Arity 1: the action takes the clicked view as its single argument and ignores it.
      super(1);
      this.position = position;
      this.owner = owner;
      this.extension = extension;
   }

   @Override
   public final Object a(Object view) {
      ExtensionAdapter owner = this.owner;
      int selected = owner.selectedIndex;
      int position = this.position;
      if (position != selected) {
         owner.selectedIndex = position;
         owner.onSelect.a(this.extension);
         owner.notifyDataSetChanged();
      }

      return Unit.INSTANCE;
   }
}
