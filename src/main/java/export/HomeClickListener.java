package export;

import android.content.Intent;
import android.view.View;

import app.base.BaseActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.MainActivity;

/**
 * Home button of a result screen (kind 0): back to the home screen, closing the screens above it.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final int kind;

    public HomeClickListener(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
