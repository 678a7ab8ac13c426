/*
 * Opens settings from the home screen and taps each row in turn, checking its result: the VIP,
 * feedback and terms rows start activities, the settings row shows a dialog, and the privacy row
 * shows a toast.
 */
package com.torvozo.videotoaudio.audioeditor.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.net.Uri;
import com.torvozo.videotoaudio.audioeditor.ui.home.MainActivity;
import com.videotoaudio.videotomp3.R;
import app.dialog.SettingDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void homeOpensSettingsAndEachRowDoesItsJob() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.btnSetting).performClick();
        Intent opened = Shadows.shadowOf(home).getNextStartedActivity();
        // The intent the home screen started is reused to build the settings screen.
        assertEquals(SettingActivity.class.getName(), opened.getComponent().getClassName());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, opened).setup().get();
        settings.findViewById(R.id.layoutVip).performClick();
        assertEquals(VipActivity.class.getName(), next(settings).getComponent().getClassName());

        settings.findViewById(R.id.layoutTerm).performClick();
        Intent link = next(settings);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The terms row opens the terms link in a view intent.
        assertEquals(Uri.parse(settings.getString(R.string.link_term)), link.getData());

        settings.findViewById(R.id.layoutSetting).performClick();
        // Idling the main looper lets the dialog fragment be added before it is looked up by tag.
        ShadowLooper.idleMainLooper();
        assertNotNull(settings.getSupportFragmentManager().findFragmentByTag(SettingDialog.class.getSimpleName()));

        settings.findViewById(R.id.layoutPrivacy).performClick();
        ShadowLooper.idleMainLooper();
        // The consent stand-in needs no privacy-options form; the screen's form listener says so.
        assertEquals("Privacy options form is not required.", ShadowToast.getTextOfLatestToast());

        settings.findViewById(R.id.layoutFeedback).performClick();
        assertEquals(FeedbackActivity.class.getName(), next(settings).getComponent().getClassName());
    }

    private static Intent next(SettingActivity settings) {
        // Takes and removes the next started intent, so each row's check sees only its own start.
        return Shadows.shadowOf(settings).getNextStartedActivity();
    }
}
