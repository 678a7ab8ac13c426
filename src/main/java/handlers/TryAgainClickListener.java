package handlers;

import android.view.View;

import com.torvozo.videotoaudio.audioeditor.ui.setting.VipActivity;

import databinding.ActivityVipBinding;

/** The VIP screen's try again: back to loading while the store is asked once more. */
public final class TryAgainClickListener implements View.OnClickListener {
    public final VipActivity activity;

    public TryAgainClickListener(int kind, VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityVipBinding binding = (ActivityVipBinding) activity.getBinding();
        binding.layoutError.setVisibility(View.GONE);
        binding.layoutLoading.setVisibility(View.VISIBLE);
        activity.getViewModel().queryProducts();
    }
}
