package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** A13: the menu tab's logout button forgets the user and restarts the app at the logged-out start. */
@RunWith(RobolectricTestRunner.class)
public class MenuFragmentTest extends AppTestSupport {

    @Test
    public void logoutFromMenuRestartsLoggedOut() throws Exception {
        UniversalPreferences prefs = UniversalPreferences.getInstance();
        prefs.put("SharedPref_IntroScreen", true);
        prefs.put("_SharedUserId", "101");
        prefs.put("_SharedPref_domainId", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("viewpager_position", 4)).setup().visible().get();
        waitFor(() -> shownFragment(main) instanceof MenuFragment);
        saveScreen(main, "A13-menu");

        main.findViewById(R.id.btn_logout).performClick();

        Intent restart = waitFor(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return i != null && i.getComponent() != null && i.getComponent().getClassName().equals(MainActivity.class.getName()) ? i : null;
        });
        assertEquals("", prefs.get("_SharedUserId", ""));
        MainActivity again = Robolectric.buildActivity(MainActivity.class, restart).setup().visible().get();
        assertTrue(waitFor(() -> shownFragment(again)) instanceof BusinessFragment);
    }
}
