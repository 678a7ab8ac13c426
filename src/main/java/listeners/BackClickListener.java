package listeners;

import android.view.View;

import com.torvozo.videotoaudio.audioeditor.ui.setting.VipActivity;

/** The VIP screen's back button: goes back as the back key does. */
public final class BackClickListener implements View.OnClickListener {
    public final VipActivity activity;

    public BackClickListener(VipActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.handleBackPress();
    }
}
