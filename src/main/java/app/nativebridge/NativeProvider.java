/*
 * Memoises one native ad taken from the NativeAdLoader held by the App singleton; later calls
 * reuse the stored ad. cachedNative is public, so code outside this class can set or clear it, and
 * clearing it makes the next call fetch a new ad.
 */
package app.nativebridge;

import com.torvozo.videotoaudio.audioeditor.App;

import app.nativead.NativeAdLoader;

import j7.b_2;

public class NativeProvider {

    public b_2 cachedNative = null;

    // Loads the native ad once and reuses it afterwards.
    public final b_2 getNative() {
        // If the loader returns null the field stays null, so the next call asks the loader again.
        if (cachedNative == null) {
            NativeAdLoader nativeManager = App.AppInstance.instance().nativeManager;
            cachedNative = nativeManager.getNativeAd();
        }
        return cachedNative;
    }

}
