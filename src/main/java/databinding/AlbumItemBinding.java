package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.videotoaudio.videotomp3.R;

/**
 * Binding of item_album, one folder row of the pickers' album spinner. thumbnail, title and count
 * are second names of ivThumb, tvName and tvCount.
 */
public final class AlbumItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView ivThumb;
    public final TextView tvName;
    public final TextView tvCount;
    public final AppCompatImageView thumbnail;
    public final TextView title;
    public final TextView count;

    private AlbumItemBinding(View view) {
        root = (ConstraintLayout) view;
        ivThumb = view.findViewById(R.id.ivThumb);
        tvName = view.findViewById(R.id.tvName);
        tvCount = view.findViewById(R.id.tvCount);
        thumbnail = ivThumb;
        title = tvName;
        count = tvCount;
    }

    public static AlbumItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new AlbumItemBinding(inflater.inflate(R.layout.item_album, parent, false));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
