package startup;

import android.app.Activity;

import ads.ConsentManager;

/**
 * Gathers the user's ad consent when the home screen starts; second name of ads.ConsentManager,
 * to which it hands the work.
 */
public final class StartupManager {
    public static StartupManager instance;

    public final ConsentManager consentManager;

    public StartupManager(ConsentManager consentManager) {
        this.consentManager = consentManager;
    }

    /** Gathers consent (or reuses the stored answer), then calls listener. */
    public final void start(Activity activity, ConsentManager.OnConsentGatheringCompleteListener listener) {
        consentManager.gatherConsent(activity, listener);
    }

    public static final class Companion {
        public static synchronized StartupManager getInstance(Activity activity) {
            if (instance == null) {
                instance = new StartupManager(ConsentManager.singletonHolder.getInstance(activity.getApplication()));
            }
            return instance;
        }
    }
}
