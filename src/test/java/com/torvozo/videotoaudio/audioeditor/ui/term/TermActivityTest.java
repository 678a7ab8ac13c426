/*
 * Checks that on a first run the launcher opens the terms screen, that accepting stores the choice
 * and moves on to the launch screen, and that a later start of the terms screen finishes at once
 * and goes straight to the launch screen.
 */
package com.torvozo.videotoaudio.audioeditor.ui.term;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import androidx.test.core.app.ApplicationProvider;
import com.torvozo.videotoaudio.audioeditor.ui.launch.LaunchActivity;
import com.videotoaudio.videotomp3.R;
import host.StartRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TermActivityTest {

    @Test
    public void firstRunShowsTermsOnceThenTheLaunchScreen() {
        Application app = ApplicationProvider.getApplicationContext();
        // On a first run the launcher intent must point to the terms screen.
        Intent launcher = StartRunner.firstIntent(app);
        assertEquals(TermActivity.class.getName(), launcher.getComponent().getClassName());

        TermActivity terms = Robolectric.buildActivity(TermActivity.class, launcher).setup().get();
        ShadowLooper.idleMainLooper();
        // Before acceptance the screen stays open and shows its accept button.
        assertFalse(terms.isFinishing());
        assertTrue(terms.findViewById(R.id.btnAccept).isShown());

        terms.findViewById(R.id.btnAccept).performClick();
        // Acceptance is saved in the screen's preferences, and the next start below reads it.
        assertTrue(terms.sharedPref.isAcceptTerm());
        assertTrue(terms.isFinishing());
        assertEquals(LaunchActivity.class.getName(),
                Shadows.shadowOf(terms).getNextStartedActivity().getComponent().getClassName());

        // The next start goes straight on to the launch screen.
        TermActivity again = Robolectric.buildActivity(TermActivity.class, launcher).setup().get();
        // With the terms already accepted the screen finishes at once and starts the launch
        // screen.
        assertTrue(again.isFinishing());
        assertEquals(LaunchActivity.class.getName(),
                Shadows.shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
