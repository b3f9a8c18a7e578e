package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A13: the menu tab's logout button (a tap on its word "Log out") forgets the user and restarts the app at the logged-out start. Its rows are tried
 * in the tests of the screens they open (settings, profile, change password, terms).
 */
@RunWith(RobolectricTestRunner.class)
public class MenuFragmentTest extends AppTestSupport {

    @Test
    public void logoutFromMenuRestartsLoggedOut() {
        signIn("101");
        MainActivity main = startTab(4);
        waitFor(() -> shownFragment(main) instanceof MenuFragment);

        View word = onScreen(main, "Log out");
        assertNotNull("the log-out button shows its word", word);
        tap(word);

        Intent restart = waitFor(() -> {
            Intent i = nextStartedActivity();
            return i.getComponent() != null && i.getComponent().getClassName().equals(MainActivity.class.getName()) ? i : null;
        });
        assertEquals("", UniversalPreferences.getInstance().get("_SharedUserId", ""));
        MainActivity again = Robolectric.buildActivity(MainActivity.class, restart).setup().visible().get();
        assertTrue(waitFor(() -> shownFragment(again)) instanceof BusinessFragment);
    }
}
