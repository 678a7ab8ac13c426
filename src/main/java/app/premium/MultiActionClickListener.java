/*
 * Click handler with two behaviours chosen by the action code given at construction. Action 0
 * cancels and dismisses an UnlockForFreeDialog host. Any other value, on a SettingActivity host,
 * either reopens the privacy options form or drives a consent update or retry through the consent
 * controller. Every outcome of that branch is reported by posting a runnable to
 * ConsentHandler.mainHandler or by submitting work to an executor, so onClick itself returns at
 * once. The host is cast on each click, so it must match the action.
 */
package app.premium;

import android.util.Log;
import android.view.View;

import com.google.android.gms.internal.ads.ci;
import com.google.android.gms.internal.ads.ei;
import com.google.android.gms.internal.ads.er;
import com.google.android.gms.internal.ads.nu0;
import com.google.android.gms.internal.ads.vo0;
import com.torvozo.videotoaudio.audioeditor.ui.setting.SettingActivity;

import ads.ConsentManager;
import consent.ConsentConfig;
import consent.ConsentInfoUpdater;
import consent.internal.ConsentComponent;
import consent.internal.ConsentController;
import consent.internal.ConsentFormRunnable;
import consent.internal.ConsentHandler;
import consent.internal.ConsentHelper;
import consent.internal.ConsentRequestWorker;
import consent.internal.ConsentUpdateErrorListener;
import consent.internal.ConsentUpdateTask;
import kotlin.jvm.internal.Intrinsics;
import privacy.PrivacyStatusParser;
import setting.TopicsRequestParams;

public final class MultiActionClickListener implements View.OnClickListener {

    public final int action;
    public final Object host;

    public MultiActionClickListener(int action, Object host) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                UnlockForFreeDialog unlockForFreeDialog = (UnlockForFreeDialog) this.host;
                int i = UnlockForFreeDialog.ZERO;
                Intrinsics.checkNotNullParameter(unlockForFreeDialog, "this$0");
                UnlockForFreeDialog.Listener listener = unlockForFreeDialog.listener;
                // With no listener the cancel callback is skipped, but dismiss() still
                // runs.
                if (listener != null) {
                    listener.onCancel();
                }
                unlockForFreeDialog.dismiss();
            }
            break;
            default: {
                SettingActivity settingActivity = (SettingActivity) this.host;
                int i2 = SettingActivity.defaultCode;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                ConsentManager value = (ConsentManager) settingActivity.lazyHelper.getValue();
                TopicsRequestParams topicsRequestParams = new TopicsRequestParams(settingActivity);
                // The getClass() calls serve only as null checks: they throw NullPointerException
                // if the manager or the helper is null.
                value.getClass();
                ConsentHelper consentHelper = ConsentComponent.getInstance(settingActivity).getConsentHelper();
                consentHelper.getClass();
                ConsentHandler.prepare();
                ConsentController consentInformation = ConsentComponent.getInstance(settingActivity).getConsentInformation();
                // With no consent controller the click ends after posting a single runnable to the
                // main handler.
                if (consentInformation == null) {
                    ConsentHandler.mainHandler.post(new vo0(1, topicsRequestParams));
                    return;
                }
                // Taken when the update state holds an error or getStatus() is 2; otherwise the
                // click falls through to the retry path below.
                if ((consentInformation.updateState.errorRef.get() != null) || consentInformation.getStatus() == 2) {
                    boolean z;
                    // formAvailable is read under the controller's lock, so this read is ordered
                    // with any writer that holds the same lock.
                    synchronized (consentInformation.lock) {
                        z = consentInformation.formAvailable;
                    }
                    // Without a loaded form the requirement status counts as 1, otherwise it is read from storage
                    int status = !z ? 1 : PrivacyStatusParser.parse(consentInformation.storage.prefs.getString("privacy_options_requirement_status", "UNKNOWN"));
                    // Example: formAvailable false gives status 1, so the form is skipped and the
                    // updater path runs. Only a stored string that parses to 2, with a form
                    // loaded, posts ConsentFormRunnable.
                    if (status == 2) {
                        ConsentHandler.mainHandler.post(new ConsentFormRunnable(topicsRequestParams));
                        return;
                    }
                    // updaterRef may hold nothing; in that case a different runnable is posted and
                    // no update is requested.
                    ConsentInfoUpdater consentInfoUpdater = (ConsentInfoUpdater) consentHelper.updaterRef.get();
                    if (consentInfoUpdater != null) {
                        consentInfoUpdater.requestUpdate(settingActivity, topicsRequestParams);
                        consentHelper.executor.execute(new er(3, consentHelper));
                        return;
                    }
                    ConsentHandler.mainHandler.post(new ei(1, topicsRequestParams));
                    return;
                }
                // Posted before the retry check, so this runnable is queued even when the retry
                // below is skipped.
                ConsentHandler.mainHandler.post(new ci(3, topicsRequestParams));
                // A retry starts only when an update was called earlier and none is in flight.
                // Example: wasUpdateCalled() true and isRetryInProgress() false starts one; any
                // other combination logs both flags and returns.
                if (!consentInformation.wasUpdateCalled() || consentInformation.isRetryInProgress()) {
                    Log.w("UserMessagingPlatform", "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + consentInformation.wasUpdateCalled() + ", retryRequestIsInProgress=" + consentInformation.isRetryInProgress());
                    return;
                }
                // Set before the task is submitted, so a second click before the task finishes
                // takes the warning path above instead of starting another retry.
                consentInformation.setRetryInProgress(true);
                ConsentConfig consentConfig = consentInformation.consentConfig;
                nu0 nu0 = new nu0(consentInformation);
                ConsentUpdateErrorListener consentUpdateErrorListener = new ConsentUpdateErrorListener(consentInformation);
                ConsentRequestWorker consentRequestWorker = consentInformation.requestWorker;
                consentRequestWorker.getClass();
                consentRequestWorker.executor.execute(new ConsentUpdateTask(consentRequestWorker, settingActivity, consentConfig, nu0, consentUpdateErrorListener));
            }
            break;
        }
    }
}
