// Stand-in for AdMob's full-screen ads (interstitial, app open, rewarded); none ever loads, so none shows.
package admob;

import android.app.Activity;

import androidx.datastore.preferences.protobuf.q_2;

import adsdk.ShowError;

public abstract class FullScreenAd {
    public q_2 contentCallback;

    public void setContentCallback(q_2 callback) {
        this.contentCallback = callback;
    }

    public void show(Activity activity) {
        if (contentCallback != null) {
            contentCallback.b(new ShowError(0, "no ad to show"));
        }
    }
}
