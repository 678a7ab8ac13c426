package handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.torvozo.videotoaudio.audioeditor.ui.setting.VipActivity;

/**
 * Opens the VIP screen (the video picker's button shown past the free selection limit). kind is the
 * decompiled dispatch index; the picker uses 2.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        Activity activity = (Activity) target;
        activity.startActivity(new Intent(activity, VipActivity.class));
    }
}
