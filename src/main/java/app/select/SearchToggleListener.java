/*
 * Click handler that leaves search mode on the audio selection screen. It shows the folder bar
 * again and hides the search bar. It schedules IndexedRunnable with index 1 on the main thread
 * after a delay, then clears the isSearching flag and empties the search input.
 */
package app.select;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvozo.videotoaudio.audioeditor.ui.home.select.SelectAudioActivity;

import databinding.ActivitySelectAudioBinding;
import app.ext.ViewExKt;
import kotlin.jvm.internal.Intrinsics;
import task.IndexedRunnable;

public final class SearchToggleListener implements View.OnClickListener {
    public final SelectAudioActivity activity;

    public SearchToggleListener(SelectAudioActivity selectAudioActivity) {
        this.activity = selectAudioActivity;
    }

    @Override
    public final void onClick(View view) {
        SelectAudioActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ConstraintLayout constraintLayout = ((ActivitySelectAudioBinding) activity.getBinding()).layoutFolder;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.layoutFolder");
        ViewExKt.setVisible(constraintLayout);
        ConstraintLayout constraintLayout2 = ((ActivitySelectAudioBinding) activity.getBinding()).layoutSearch;
        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.layoutSearch");
        ViewExKt.setGone(constraintLayout2);
        // Posted to the main looper with a 300 ms delay, so it runs only after this handler has
        // finished.
        new Handler(Looper.getMainLooper()).postDelayed(new IndexedRunnable(1, activity), 300L);
        // Cleared before the text is emptied, so listeners on the search field already see search
        // mode as off.
        activity.isSearching = false;
        ((ActivitySelectAudioBinding) activity.getBinding()).searchInput.setText("");
    }
}
