package app.media.list;

import android.graphics.drawable.Drawable;
import android.view.View;

import databinding.ItemVideoBinding;

/**
 * Keeps the row's progress bar in step with its thumbnail load. b hides the progress bar, while a
 * only checks its argument, so the bar stays visible when a runs instead of b.
 */
public final class ThumbnailLoadListener implements y3.f<Drawable> {
    public final ItemVideoBinding binding;

    public ThumbnailLoadListener(ItemVideoBinding itemVideoBinding) {
        this.binding = itemVideoBinding;
    }

    @Override
    public final void a(z3.h_2 target) {
        bg.k_2.e(target, "target");
    }

    @Override
    public final void b(Object resource, Object model, h3.a_2 dataSource) {
        bg.k_2.e(model, "model");
        bg.k_2.e(dataSource, "dataSource");
        View progressBar = binding.progressBar;
        bg.k_2.d(progressBar, "binding.progressBar");
        progressBar.setVisibility(8);
    }
}
