/*
 * Hub screen that wires each settings row to its action. setupListeners attaches shared
 * click-listener classes, each built with a kind number and this activity. The feedback row is the
 * exception: it starts FeedbackActivity directly and leaves this screen on the stack.
 */
package com.torvozo.videotoaudio.audioeditor.ui.setting;

import android.content.Intent;

import ads.ConsentManager;
import app.banner.BannerContainer;
import app.premium.ActionClickListener;
import app.premium.ActionClickListener2;
import app.premium.MultiActionClickListener;
import app.premium.NavigationClickListener;
import app.select.MenuClickListener;
import base.BaseActivity;
import databinding.ActivitySettingBinding;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Settings: VIP, the setting dialog, privacy options, the terms and feedback, with a banner.
 */
public final class SettingActivity extends BaseActivity<ActivitySettingBinding> {
    public static final int defaultCode = 0;

    /**
     * LazyKt.lazy delays ConsentManager.getInstance(this) until the first read, so nothing runs
     * while the activity is still being constructed.
     */
    public final Lazy<ConsentManager> lazyHelper = LazyKt.lazy(() -> ConsentManager.getInstance(this));

    @Override
    public ActivitySettingBinding createBinding() {
        return ActivitySettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setupListeners() {
        ActivitySettingBinding binding = getBinding();
        binding.btnBack.setOnClickListener(new NavigationClickListener(3, this));
        binding.layoutVip.setOnClickListener(new ActionClickListener(3, this));
        // MenuClickListener takes the activity first and the kind second, the reverse of the other
        // listeners' argument order.
        binding.layoutSetting.setOnClickListener(new MenuClickListener(this, 1));
        binding.layoutPrivacy.setOnClickListener(new MultiActionClickListener(1, this));
        binding.layoutTerm.setOnClickListener(new ActionClickListener2(1, this));
        binding.layoutFeedback.setOnClickListener(v -> startActivity(new Intent(this, FeedbackActivity.class)));
    }

    @Override
    public BannerContainer getBannerAd() {
        return getBinding().layoutAdBanner;
    }
}
