/*
 * Bridges android.widget.Filter to a client that the casts require to also be an o1_2 and a
 * CursorHolder. Filter results are handed to that client only when they differ from the cursor it
 * already holds.
 */
package app.search;

import android.database.Cursor;
import android.widget.Filter;

import androidx.appcompat.widget.o1_2;

public final class CursorFilter extends Filter {
    public final CursorFilterClient cursorAdapter;

    public interface CursorFilterClient {
    }

    @Override
    public final CharSequence convertResultToString(Object obj) {
        Cursor cursor = (Cursor) obj;
        ((o1_2) this.cursorAdapter).getClass();
        if (cursor == null) {
            return null;
        }
        // getColumnIndex gives -1 when the cursor has no suggest_intent_query column, and that
        // index is passed on unchanged.
        return o1_2.h(cursor, cursor.getColumnIndex("suggest_intent_query"));
    }

    @Override
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        o1_2 adapter = (o1_2) this.cursorAdapter;
        if (charSequence != null) {
            adapter.getClass();
            charSequence.toString();
        }
        adapter.getClass();
        throw null;
    }

    @Override
    public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        CursorFilterClient client = this.cursorAdapter;
        Cursor currentCursor = ((CursorHolder) client).cursor;
        Object obj = filterResults.values;
        // Only swap in a new, different cursor
        if (obj != null && obj != currentCursor) {
            Cursor cursor = (Cursor) obj;
            ((o1_2) client).c(cursor);
        }
    }

    public CursorFilter(CursorFilterClient client) {
        this.cursorAdapter = client;
    }
}
