package ads;

import com.torvozo.videotoaudio.audioeditor.base.ads.AppOpenManager;

import androidx.datastore.preferences.protobuf.q_2;

/**
 * Full-screen events of the app-open ad: while it shows, both showing flags are up and its show
 * time is stored; once it is gone (or could not show) it is dropped and a fresh one loads.
 */
public final class AppOpenCallback extends q_2 {
    public final AppOpenManager manager;

    public AppOpenCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    /** Dismissed. */
    @Override
    public void a() {
        manager.appOpenAd = null;
        manager.showingAd = false;
        AdTiming.isShowingAd = false;
        manager.loadAd();
    }

    /** Failed to show. */
    @Override
    public void b(t6.b_2 error) {
        a();
    }

    /** Shown. */
    @Override
    public void c() {
        manager.showingAd = true;
        AdTiming.isShowingAd = true;
        manager.preferences.edit().putLong("show_last_time_open_ad", System.currentTimeMillis()).apply();
    }
}
