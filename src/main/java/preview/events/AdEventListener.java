/*
 * Callbacks for an ad's lifecycle events, plus a setter for its muted state.
 */
package preview.events;

import com.google.android.gms.internal.ads.pp0;

public interface AdEventListener {
   void onAdLoaded(pp0 ad);

   void onAdClosed();

   void onAdOpened();

   void onAdClicked();

   void onAdImpression();

   void setMuted(boolean muted);
}
