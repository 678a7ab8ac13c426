/*
 * Binds an item_album row. bind looks up three required children by id through find, which fails
 * fast on a missing one, and each view is assigned to two fields. inflate creates the row and
 * delegates to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.videotoaudio.videotomp3.R;

/**
 * Binding of layout item_album (a folder row): thumbnail/title/count, also read as ivThumb/tvName/tvCount.
 */
public final class AlbumItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView thumbnail;
    public final TextView title;
    public final TextView count;
    /** Second name of thumbnail. */
    public final AppCompatImageView ivThumb;
    /** Second name of title. */
    public final TextView tvName;
    /** Second name of count. */
    public final TextView tvCount;

    public AlbumItemBinding(ConstraintLayout root, AppCompatImageView thumbnail, TextView title, TextView count) {
        this.root = root;
        this.thumbnail = thumbnail;
        this.title = title;
        this.count = count;
        this.ivThumb = thumbnail;
        this.tvName = title;
        this.tvCount = count;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Uses parent only to build layout params and does not attach the row, which leaves attaching
     * to the caller.
     */
    public static AlbumItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.item_album, parent, false));
    }

    /**
     * Finds all three children before casting the root, so a missing child throws first. The root
     * must be a ConstraintLayout or the cast fails.
     */
    public static AlbumItemBinding bind(View view) {
        AppCompatImageView thumbnail = (AppCompatImageView) find(view, R.id.ivThumb);
        TextView title = (TextView) find(view, R.id.tvName);
        TextView count = (TextView) find(view, R.id.tvCount);
        return new AlbumItemBinding((ConstraintLayout) view, thumbnail, title, count);
    }

    /**
     * Turns a missing id into a NullPointerException that names the resource, instead of storing
     * null. For example, a row without tvCount fails here.
     */
    private static View find(View view, int id) {
        View found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }
}
