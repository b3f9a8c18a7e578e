package com.misarel.collabtic.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.fragment.MenuFragment;
import com.misarel.collabtic.view.fragment.NotificationFragment;
import com.misarel.collabtic.view.fragment.WelcomeFragment;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The start: the launcher hands on to MainActivity, which shows the welcome slides on a fresh install. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTestSupport {

    @Test
    public void splashHandsOnToMainActivityWithWelcomeScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        saveScreen(splash, "01-splash");

        Intent next = nextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        assertTrue(waitFor(() -> shownFragment(main)) instanceof WelcomeFragment);
        saveScreen(main, "02-welcome");
    }

    /** A signed-in start opens the home tab; each bottom-bar tab shows its screen. */
    @Test
    public void signedInStartShowsHomeAndEachTab() throws Exception {
        UniversalPreferences.getInstance().put("_SharedUserId", "101");
        UniversalPreferences.getInstance().put("_SharedPref_domainId", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        assertTrue(waitFor(() -> shownFragment(main)) instanceof NotificationFragment);
        saveScreen(main, "03-home");
        for (int tab = 1; tab < 5; tab++) {
            Fragment before = shownFragment(main);
            main.bottombar.selectTabAtPosition(tab);
            Fragment shown = waitFor(() -> shownFragment(main) != before && shownFragment(main).isResumed()
                    ? shownFragment(main) : null);
            saveScreen(main, "0" + (tab + 3) + "-tab" + tab + "-" + shown.getClass().getSimpleName());
        }
        assertEquals(4, main.bottombar.getCurrentTabPosition());
        assertTrue(shownFragment(main) instanceof MenuFragment);
    }
}
