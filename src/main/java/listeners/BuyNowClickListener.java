package listeners;

import android.view.View;

import com.torvozo.videotoaudio.audioeditor.ui.setting.VipActivity;

/** The VIP screen's buy button: opens the store's purchase flow for the listed product. */
public final class BuyNowClickListener implements View.OnClickListener {
    public final VipActivity activity;

    public BuyNowClickListener(VipActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.getViewModel().buy(activity);
    }
}
