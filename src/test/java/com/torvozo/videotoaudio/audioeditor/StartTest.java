/*
 * Follows a first launch under Robolectric: the launcher intent leads to the terms screen, and
 * after accepting, the launcher intent leads to home, whose function grid holds seven entries.
 */
package com.torvozo.videotoaudio.audioeditor;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.torvozo.videotoaudio.audioeditor.ui.home.MainActivity;
import com.videotoaudio.videotomp3.R;
import host.StartRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherReachesHomeWithItsFunctionGrid() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // A fresh install lands on the terms screen; accepting them through its button leads on.
        Activity terms = StartRunner.follow(app, StartRunner.firstIntent(app));
        terms.findViewById(R.id.btnAccept).performClick();
        // firstIntent is asked for again after accepting, because where the launcher leads now
        // differs from before the terms were accepted.
        Activity screen = StartRunner.follow(app, StartRunner.firstIntent(app));
        assertEquals(MainActivity.class, screen.getClass());
        RecyclerView grid = screen.findViewById(R.id.rcvFunction);
        // Seven entries are expected, the same count that MainActivityTest maps to screens and
        // modes.
        assertEquals(7, grid.getAdapter().getItemCount());
    }
}
