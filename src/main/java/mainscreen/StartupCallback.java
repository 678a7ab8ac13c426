/*
 * Consent-gathering completion listener whose handler only reads MainActivity.DEFAULT_MODE into a
 * local variable and does nothing else.
 */
package mainscreen;

import ads.ConsentManager;

import com.torvozo.videotoaudio.audioeditor.ui.home.MainActivity;

public final class StartupCallback implements ConsentManager.OnConsentGatheringCompleteListener {
    @Override
    public final void onConsentGatheringComplete() {
        int mode = MainActivity.DEFAULT_MODE;
    }
}
