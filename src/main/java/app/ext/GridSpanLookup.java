/*
 * Tells a GridLayoutManager how many columns each adapter position should span, based on the type
 * of item held in the shared list.
 */
package app.ext;

import androidx.recyclerview.widget.GridLayoutManager;

import app.nativebridge.NativeProvider;

import java.util.ArrayList;
import java.util.List;

public final class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {
    /**
     * Holds the same list instance that was passed in, so later changes to it are seen on the next
     * lookup.
     */
    public final List<Object> items;

    public GridSpanLookup(ArrayList arrayList) {
        this.items = arrayList;
    }

    @Override
    public final int getSpanSize(int i) {
        try {
            // For example, with items [audio, provider], position 1 spans 3 and position 0 spans
            // 1. An out-of-range position or a null list also gives 1 through the catch.
            return this.items.get(i) instanceof NativeProvider ? 3 : 1;
        } catch (Exception e) {
            return 1;
        }
    }
}
