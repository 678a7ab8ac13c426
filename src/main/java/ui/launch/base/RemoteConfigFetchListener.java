/*
 * Completion callback for a remote-config task. When task.m() returns true, it copies two ad gap
 * values into AdTiming statics, and it writes the native ad count and a monetization flag into the
 * activity's sharePref. The flag is resolved from the activated config container first and the
 * default container second, and each string is matched against the true and false patterns held on
 * qb.k_2.
 */
package ui.launch.base;

import android.util.Log;

import ads.AdTiming;

import com.torvozo.videotoaudio.audioeditor.ui.launch.LaunchActivity;

import java.util.regex.Pattern;

import o8.i_2;

import org.json.JSONException;

import pb.g_2;

import qb.f;

public final class RemoteConfigFetchListener implements o8.d_2 {
  public final LaunchActivity activity;

  public final g_2 remoteConfig;

  public RemoteConfigFetchListener(LaunchActivity activity, g_2 remoteConfig) {
    this.activity = activity;
    this.remoteConfig = remoteConfig;
  }

  @Override
  public final void a(i_2 task) {
    if (task.m()) {
      AdTiming.interAdsGap = remoteConfig.a("inter_ads_gap");
      AdTiming.interAndOpenAppGap = remoteConfig.a("inter_and_open_app_gap");
      // The cast narrows the value to int before it is stored, unlike the two gap values above,
      // which are stored as read.
      activity.sharePref.setNumberNativeAdNeedLoad((int) remoteConfig.a("number_native_ad_need_load"));

      // Reads "is_monetization" as a boolean: the activated value first, then the default one
      qb.k_2 handler = remoteConfig.h;
      qb.e_2 activatedConfigs = handler.c;
      f activatedContainer = activatedConfigs.c();
      String activatedValue;
      if (activatedContainer != null) {
        try {
          activatedValue = activatedContainer.b.getString("is_monetization");
        } catch (JSONException e) {
          activatedValue = null;
        }
      } else {
        activatedValue = null;
      }
      Pattern falsePattern = qb.k_2.f;
      Pattern truePattern = qb.k_2.e;
      // The result ends true only when the activated value matches the true pattern, or when the
      // activated value is missing or matches neither pattern and the default value matches the
      // true pattern; every other path sets false.
      boolean monetization = true;
      // The labeled block lets a match on the activated value skip the default lookup entirely.
      resolve: {
        if (activatedValue != null) {
          if (truePattern.matcher(activatedValue).matches()) {
            handler.b(activatedConfigs.c(), "is_monetization");
            break resolve;
          }
          if (falsePattern.matcher(activatedValue).matches()) {
            handler.b(activatedConfigs.c(), "is_monetization");
            monetization = false;
            break resolve;
          }
        }
        String defaultValue = null;
        f defaultContainer = handler.d.c();
        if (defaultContainer != null) {
          try {
            defaultValue = defaultContainer.b.getString("is_monetization");
          } catch (JSONException e) {}
        }
        // A default value matching neither pattern logs a warning and gives false; one matching
        // the false pattern gives false without a warning.
        if (defaultValue != null) {
          if (!truePattern.matcher(defaultValue).matches()) {
            if (!falsePattern.matcher(defaultValue).matches()) {
              Log.w("FirebaseRemoteConfig",
                  String.format("No value of type '%s' exists for parameter key '%s'.", "Boolean",
                  "is_monetization"));
            }
            monetization = false;
          }
        } else {
          Log.w("FirebaseRemoteConfig",
              String.format("No value of type '%s' exists for parameter key '%s'.", "Boolean",
              "is_monetization"));
          monetization = false;
        }
      }
      // Written on every successful fetch, so a key missing from both containers turns
      // monetization off rather than keeping the earlier setting.
      activity.sharePref.setMonetization(monetization);
    }
  }
}
