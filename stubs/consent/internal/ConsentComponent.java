// Stand-in for the consent SDK's (UMP) component holder: one consent state and form helper per app.
package consent.internal;

import android.content.Context;

public final class ConsentComponent {
    private static ConsentComponent instance;

    private final ConsentHelper consentHelper = new ConsentHelper();
    private final ConsentController consentInformation;

    private ConsentComponent(Context context) {
        consentInformation = new ConsentController(context);
    }

    public static synchronized ConsentComponent getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentComponent(context.getApplicationContext());
        }
        return instance;
    }

    public ConsentHelper getConsentHelper() {
        return consentHelper;
    }

    public ConsentController getConsentInformation() {
        return consentInformation;
    }
}
