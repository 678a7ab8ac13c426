package com.torvozo.videotoaudio.audioeditor.ui.term;

import android.content.Intent;
import android.os.Bundle;

import com.torvozo.videotoaudio.audioeditor.ui.launch.LaunchActivity;

import ads.ConsentManager;
import app.nativead.NativeAdBridge;
import app.nativebridge.NativeEventSink;
import app.ui.inject.InjectableActivity;
import databinding.ActivityTermBinding;
import settings.AppPrefs;
import app.audioplayer.ShareOrExportClickListener;

/**
 * The first-run terms screen. Accepting stores it and opens the launch screen; once accepted,
 * the app goes straight on to the launch screen. Its native ad loads after consent, with no banner.
 */
public final class TermActivity extends InjectableActivity<ActivityTermBinding> {
    public static final int PLACEHOLDER_ID = 0;

    public AppPrefs sharedPref;

    @Override
    public ActivityTermBinding createBinding() {
        return ActivityTermBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (sharedPref.isAcceptTerm()) {
            startActivity(new Intent(this, LaunchActivity.class));
            finish();
            return;
        }
        ConsentManager.getInstance(this).gatherConsent(this, new NativeAdBridge(this));
    }

    @Override
    public void setupListeners() {
        getBinding().btnAccept.setOnClickListener(new ShareOrExportClickListener(this, 2));
    }

    @Override
    public NativeEventSink getNativeAdConfig() {
        return getBinding().layoutNative;
    }
}
