/*
 * Collects a free-text message and passes it to an e-mail app. setupListeners wires the back and
 * send buttons, and send checks the trimmed text before building a mailto intent that carries a
 * subject and the message.
 */
package com.torvozo.videotoaudio.audioeditor.ui.setting;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.videotoaudio.videotomp3.R;

import app.banner.BannerContainer;
import base.BaseActivity;
import databinding.ActivityFeedbackBinding;

/**
 * Feedback: the user writes a message and sends it by e-mail.
 */
public final class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding> {

    @Override
    public ActivityFeedbackBinding createBinding() {
        return ActivityFeedbackBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setupListeners() {
        getBinding().btnBack.setOnClickListener(v -> handleBackPress());
        getBinding().btnSend.setOnClickListener(v -> send());
    }

    private void send() {
        String text = getBinding().etFeedback.getText().toString().trim();
        // Whitespace-only input trims to empty, so it only gets the empty-message toast and no
        // intent is built.
        if (text.isEmpty()) {
            Toast.makeText(this, R.string.feedback_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // ACTION_SENDTO with a bare mailto: URI lets only e-mail handlers answer, and it names no
        // recipient.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_subject, getString(R.string.app_name)));
        intent.putExtra(Intent.EXTRA_TEXT, text);
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.error_common, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public BannerContainer getBannerAd() {
        return getBinding().layoutAdBanner;
    }
}
