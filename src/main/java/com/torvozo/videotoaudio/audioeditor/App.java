/*
 * Application subclass that publishes itself in a static field on creation, switches on a
 * data-collection flag persisted in SharedPreferences, then sets up the native ad loader, Mobile
 * Ads initialization and an AppOpenManager. The static instance is only assigned once onCreate
 * runs. Before then the accessors in AppInstance and Companion return null, and appContext throws
 * a NullPointerException. Companion and AppInstance are thin wrappers that all funnel into
 * instance2.
 */
package com.torvozo.videotoaudio.audioeditor;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.MobileAds;
import com.torvozo.videotoaudio.audioeditor.base.ads.AppOpenManager;

import ea.e_2;

import app.di.AppStartupListener;
import app.di.BaseApplication;

import app.nativead.NativeAdLoader;

import na.h_2;

import o8.j_2;

import ra.a0_2;
import ra.f0_2;

import settings.AppPrefs;

public final class App extends BaseApplication {

    public AppPrefs sessionStore;
    public NativeAdLoader nativeManager;

    public  static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The lookup must succeed; a missing component stops startup with a NullPointerException
        // instead of continuing without it.
        h_2 crashlytics  = e_2.c().b(h_2.class);
        if (crashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        // Enable Crashlytics data collection and persist the setting
        a0_2 core = crashlytics.a;
        // With enabled fixed at TRUE, f is set to false, g to TRUE, and the preference key is
        // stored as true.
        Boolean enabled = Boolean.TRUE;
        f0_2 arbiter = core.b;
        synchronized (arbiter) {
            if (enabled != null) {
                arbiter.f = false;
            }
            Boolean collectionEnabled;
            if (enabled != null) {
                collectionEnabled = enabled;
            } else {
                e_2 firebaseApp = arbiter.b;
                firebaseApp.a();
                collectionEnabled = arbiter.a(firebaseApp.a);
            }
            arbiter.g = collectionEnabled;
            SharedPreferences.Editor editor = arbiter.a.edit();
            if (enabled != null) {
                editor.putBoolean("firebase_crashlytics_collection_enabled", true);
            } else {
                editor.remove("firebase_crashlytics_collection_enabled");
            }
            // apply() writes asynchronously, so the stored value may not be on disk yet when
            // onCreate returns.
            editor.apply();
            // The e flag makes sure d.c(null) runs at most once while arbiter.b() holds. When b()
            // no longer holds, d is replaced with a fresh j_2 and e is cleared.
            synchronized (arbiter.c) {
                if (arbiter.b()) {
                    if (!arbiter.e) {
                        arbiter.d.c(null);
                        arbiter.e = true;
                    }
                } else if (arbiter.e) {
                    arbiter.d = new j_2<>();
                    arbiter.e = false;
                }
            }
        }
        // Built after instance is assigned, because it receives the static instance.
        nativeManager = new NativeAdLoader(instance);
        MobileAds.a(this, new AppStartupListener());
        // Constructing the manager registers it for activity and process lifecycle events, which
        // is how it takes effect.
        AppOpenManager appOpenManager = new AppOpenManager(this);
    }

    public static final class AppInstance {
        /**
         * Returns null until onCreate has assigned instance.
         */
        public static App instance2() {
            return App.instance;
        }

        public static Context appContext() {
            Context applicationContext = instance2().getApplicationContext();
            return applicationContext;
        }

        public static App getInstance() {
            return instance2();
        }

        public static App instance() {
            return instance2();
        }
    }

    /** The Kotlin-companion form of AppInstance that the callers use. */
    public static final class Companion {
        public static App getInstance() {
            return AppInstance.instance2();
        }

        public static App instance() {
            return AppInstance.instance2();
        }

        public static Context getContext() {
            return AppInstance.appContext();
        }

        public static Context getAppContext() {
            return AppInstance.appContext();
        }
    }
}
