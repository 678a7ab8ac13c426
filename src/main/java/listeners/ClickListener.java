package listeners;

import android.view.View;

import com.torvozo.videotoaudio.audioeditor.ui.home.select.SelectVideoActivity;
import com.videotoaudio.videotomp3.R;

import app.export3.ExportQueueManager;
import app.ext.ViewExKt;
import app.media.list.VideoListAdapter;
import databinding.ActivitySelectVideoBinding;

/**
 * Back button of the video picker: in selection mode it leaves the mode and empties the batch
 * queue, otherwise it goes back. kind is the decompiled dispatch index; the picker uses 2.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        SelectVideoActivity activity = (SelectVideoActivity) target;
        VideoListAdapter adapter = activity.adapter;
        if (adapter == null || !adapter.selectionMode) {
            activity.handleBackPress();
            return;
        }
        adapter.selectionMode = false;
        adapter.playerHolder.selectable = true;
        adapter.notifyDataSetChanged();
        ExportQueueManager.pendingVideos.clear();
        ActivitySelectVideoBinding binding = (ActivitySelectVideoBinding) activity.getBinding();
        ViewExKt.setVisible(binding.tvTap);
        if (activity.mode == 1) {
            ViewExKt.setVisible(binding.btnMore);
        }
        ViewExKt.setGone(binding.btnNext);
        ViewExKt.setGone(binding.btnVip);
        binding.imgBack.setImageResource(R.drawable.ic_back);
    }
}
