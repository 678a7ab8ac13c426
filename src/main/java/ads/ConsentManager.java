package ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import consent.ConsentConfig;
import consent.ConsentFormError;
import consent.internal.ConsentComponent;

/**
 * The app's one wrapper of the consent SDK (UMP). gatherConsent asks for the consent state and
 * shows the consent form where one is required; the listener hears when that is over, with or
 * without an error.
 */
public final class ConsentManager {
    /** Holds the one instance; its init, initialize and getInstance are one call. */
    public static final SingletonHolder singletonHolder = new SingletonHolder();

    private ConsentManager() {
    }

    public static ConsentManager getInstance(Context context) {
        return singletonHolder.getInstance(context);
    }

    public void gatherConsent(Activity activity, OnConsentGatheringCompleteListener listener) {
        ConsentComponent component = ConsentComponent.getInstance(activity);
        ConsentConfig config = new ConsentConfig(new ConsentConfig.Builder());
        component.getConsentInformation().requestConsentInfoUpdate(activity, config,
                () -> component.getConsentHelper().loadAndShowConsentFormIfRequired(activity, error -> {
                    logError(error);
                    listener.onConsentGatheringComplete();
                }),
                error -> {
                    logError(error);
                    listener.onConsentGatheringComplete();
                });
    }

    private static void logError(ConsentFormError error) {
        if (error != null) {
            Log.w("ConsentManager", error.message);
        }
    }

    public interface OnConsentGatheringCompleteListener {
        void onConsentGatheringComplete();
    }

    public static final class SingletonHolder {
        private volatile ConsentManager instance;

        /** The consent state itself lives in the SDK, per app; the context only names the app. */
        public ConsentManager getInstance(Context context) {
            ConsentManager manager = instance;
            if (manager == null) {
                synchronized (this) {
                    manager = instance;
                    if (manager == null) {
                        manager = new ConsentManager();
                        instance = manager;
                    }
                }
            }
            return manager;
        }

        public ConsentManager init(Context context) {
            return getInstance(context);
        }

        public ConsentManager initialize(Context context) {
            return getInstance(context);
        }
    }
}
