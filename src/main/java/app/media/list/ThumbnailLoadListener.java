/*
 * Hides a list row's loading spinner once Glide finishes a thumbnail request, whichever way it
 * ends. The row binding passed in at construction is its only state, and each callback returns
 * false so Glide still hands the image or the failure to the target itself.
 */
package app.media.list;

import android.graphics.drawable.Drawable;
import android.view.View;

import databinding.ItemVideoBinding;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Keeps the row's progress bar in step with its thumbnail load. Both onResourceReady and
 * onLoadFailed hide the progress bar.
 */
public final class ThumbnailLoadListener implements RequestListener<Drawable> {
    public final ItemVideoBinding binding;

    public ThumbnailLoadListener(ItemVideoBinding itemVideoBinding) {
        this.binding = itemVideoBinding;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        bg.k_2.e(target, "target");
        binding.progressBar.setVisibility(View.GONE);
        // Returning false leaves failure handling to Glide, so the target's normal error path
        // still runs after the spinner is hidden.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        bg.k_2.e(model, "model");
        bg.k_2.e(dataSource, "dataSource");
        View progressBar = binding.progressBar;
        bg.k_2.d(progressBar, "binding.progressBar");
        progressBar.setVisibility(View.GONE);
        return false;
    }
}
