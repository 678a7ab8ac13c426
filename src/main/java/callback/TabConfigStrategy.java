/*
 * Labels each tab a TabLayoutMediator builds with the entry of the activity's tabTitles at that
 * tab's position.
 */
package callback;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.torvozo.videotoaudio.audioeditor.ui.home.alrolio.AlroLioActivity;

/**
 * Names the studio's tabs after the activity's tabTitles (audio, video).
 */
public final class TabConfigStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    private final AlroLioActivity activity;

    public TabConfigStrategy(AlroLioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // The list needs at least as many entries as there are tabs; a position past its end makes
        // get throw.
        tab.setText(activity.tabTitles.get(position));
    }
}
