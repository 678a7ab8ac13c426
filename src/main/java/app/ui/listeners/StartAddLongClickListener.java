/*
 * On a long press, hands the binding's btnStartAdd view to CutVideoActivity.startRepeat.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.torvozo.videotoaudio.audioeditor.ui.home.cutvideo.CutVideoActivity;

import databinding.ActivityCutVideoBinding;

public final class StartAddLongClickListener implements View.OnLongClickListener {
    public final CutVideoActivity activity;

    public StartAddLongClickListener(CutVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The view argument is unused; the button always comes from the activity binding.
        AppCompatImageView btnStartAdd = ((ActivityCutVideoBinding) activity.getBinding()).btnStartAdd;
        activity.startRepeat(btnStartAdd);
        // Returning true consumes the long press, so Android fires no extra click when the finger
        // lifts.
        return true;
    }
}
