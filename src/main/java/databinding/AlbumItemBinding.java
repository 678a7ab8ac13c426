package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.videotoaudio.videotomp3.R;

/**
 * Binding of item_album, one row of an album or folder spinner. The video album adapter names its
 * views thumbnail, title and count; the audio folder adapter ivThumb, tvName and tvCount.
 */
public final class AlbumItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatImageView ivThumb;
    public final TextView tvName;
    public final TextView tvCount;
    public final AppCompatImageView thumbnail;
    public final TextView title;
    public final TextView count;

    public AlbumItemBinding(LinearLayout root, AppCompatImageView ivThumb, TextView tvName, TextView tvCount) {
        this.root = root;
        this.ivThumb = ivThumb;
        this.tvName = tvName;
        this.tvCount = tvCount;
        this.thumbnail = ivThumb;
        this.title = tvName;
        this.count = tvCount;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static AlbumItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.item_album, parent, false);
        AppCompatImageView ivThumb = ViewBindings.findChildViewById(view, R.id.ivThumb);
        TextView tvName = ViewBindings.findChildViewById(view, R.id.tvName);
        TextView tvCount = ViewBindings.findChildViewById(view, R.id.tvCount);
        if (ivThumb == null || tvName == null || tvCount == null) {
            throw new NullPointerException("Missing required view in item_album");
        }
        return new AlbumItemBinding(view, ivThumb, tvName, tvCount);
    }
}
