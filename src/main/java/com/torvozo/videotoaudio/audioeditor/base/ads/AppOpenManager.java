/*
 * Shows a cached full-screen object when the process lifecycle reports ON_START, and otherwise
 * requests a new one. The constructor registers this object for activity callbacks and for process
 * lifecycle events; the activity callbacks track currentActivity and the process events drive
 * onStart. loadAd stores the loaded object and its load time through a callback, and isAdAvailable
 * reads both, so nothing counts as available until that callback has fired. onStart weighs
 * availability against stored timestamps, premium status and two showing flags.
 */
package com.torvozo.videotoaudio.audioeditor.base.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.torvozo.videotoaudio.audioeditor.App;

import ads.AdTiming;
import ads.AppOpenCallback;
import ads.ConsentManager;

import java.util.Date;

import settings.SharedPrefsStore;

import t6.f;

import v6.a_2;

public final class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public final SharedPrefsStore preferences;
    public final App app;
    public Activity currentActivity;
    public a_2 appOpenAd;
    public long loadTime;
    public boolean showingAd;
    public a_2.a_3 loadCallback;

    public AppOpenManager(App app) {
        this.preferences = new SharedPrefsStore(app);
        this.app = app;
        app.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Requests only when nothing usable is cached. Each request installs a new anonymous callback
     * in loadCallback; it saves the delivered object in appOpenAd and stamps loadTime with the
     * current wall-clock time.
     */
    public final void loadAd() {
        App app = this.app;
        ConsentManager.singletonHolder.getInstance(app);
        if (!this.isAdAvailable()) {
            String id = "ca-app-pub-0000000000000000/0000000000";
            this.loadCallback = new a_2.a_3() {

                @Override
                public final void b(Object ad) {
                    a_2 ad2 = (a_2) ad;
                    AppOpenManager.this.appOpenAd = ad2;
                    AppOpenManager.this.loadTime = (new Date()).getTime();
                }
            };
            f.a_2 builder = new f.a_2();
            f adRequest = new f(builder);
            a_2.a_3 callback = AppOpenManager.this.loadCallback;
            a_2.b(app, id, adRequest, callback);
        }
    }

    // A loaded ad stays usable for four hours
    public final boolean isAdAvailable() {
        boolean available;
        check:
        {
            if (this.appOpenAd != null) {
                long num = (new Date()).getTime();
                long num1 = this.loadTime;
                long num2 = 3600000L;
                // Example: loaded at time t and checked at t plus 3 h 59 min, the difference is
                // under 14,400,000 ms, so the result is true. At exactly t plus 4 h the result is
                // false, because the comparison is strict. A null appOpenAd always gives false.
                long num3 = 4L * num2;
                if (num - num1 < num3) {
                    available = true;
                    break check;
                }
            }

            available = false;
        }

        return available;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        // isMaxAgeReach needs at least AdTiming.interAndOpenAppGap ms since the stored first-open
        // time, and isCoolDownReach needs at least AdTiming.interAdsGap ms since the last shown
        // time. Both checks are inclusive, so a gap exactly equal to the limit passes.
        long nowT = System.currentTimeMillis();
        long diffT = nowT - this.preferences.getFirstOpenTime();
        long maxAge = AdTiming.interAndOpenAppGap;
        boolean isMaxAgeReach = diffT >= maxAge;
        nowT = System.currentTimeMillis();
        diffT = nowT - this.preferences.getLastAdShownTime();
        maxAge = AdTiming.interAdsGap;
        boolean isCoolDownReach = diffT >= maxAge;

        // Show the cached ad when allowed, otherwise load a new one
        if (!this.showingAd && isMaxAgeReach && isCoolDownReach && !AdTiming.isShowingAd
                && !this.preferences.isPremium() && this.isAdAvailable()) {
            // With no current activity nothing is shown and no load starts, so the cached object
            // stays for the next start. The callback is passed to c before d receives the
            // activity.
            AppOpenCallback fullScreenCallback = new AppOpenCallback(this);
            Activity activity = this.currentActivity;
            if (activity != null) {
                a_2 ad = this.appOpenAd;
                if (ad != null) {
                    ad.c(fullScreenCallback);
                }

                ad = this.appOpenAd;
                if (ad != null) {
                    ad.d(activity);
                }
            }
        } else {
            // Any failed condition, including premium status, falls back to loadAd, which does
            // nothing while a cached object is still within its four hours.
            this.loadAd();
        }

    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, even one that is no longer the current activity.
        this.currentActivity = null;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Resume and start both record the activity, so onStart sees whichever activity most
        // recently received either callback.
        this.currentActivity = activity;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
