/*
 * Tests the app's start through SplashActivity and MainActivity. The first test answers the
 * permission request by calling onRequestPermissionsResult directly, then starts MainActivity from
 * the intent the splash started. It checks that a second start skips the welcome slides. The
 * second test signs in and taps each bottom-bar tab in turn. Both tests save screenshots with
 * saveScreen; native graphics mode lets views draw real pixels.
 */
package com.misarel.collabtic.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.view.fragment.BusinessFragment;
import com.misarel.collabtic.view.fragment.DirectMessageFragment;
import com.misarel.collabtic.view.fragment.MenuFragment;
import com.misarel.collabtic.view.fragment.MyStuffFragment;
import com.misarel.collabtic.view.fragment.NotificationFragment;
import com.misarel.collabtic.view.fragment.WelcomeFragment;
import com.misarel.collabtic.view.fragment.WorkstreamFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;

/**
 * The start: on a fresh install the launcher asks for its permissions and hands on to MainActivity, which
 * shows the welcome slides from the server once; signed in, it opens the home tab, and each bottom-bar tab its screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTestSupport {

    @Test
    public void firstStartAsksPermissionsThenShowsTheWelcomeSlidesOnce() throws Exception {
        // Built without an intent, as the launcher starts it.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        saveScreen(splash, "01-splash");
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).containsAll(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)));
        // Robolectric records the permission request as a started activity; taking it here shows
        // that nothing else was started.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStartedActivity().getAction());
        assertNull("MainActivity waits for the answer", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Request code 1 and four results are given, of which the last two are denied;
        // MainActivity still starts after that.
        splash.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        Intent next = nextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        assertTrue(waitFor(() -> shownFragment(main)) instanceof WelcomeFragment);
        ViewPager pager = main.findViewById(R.id.pager);
        waitFor(() -> pager.getAdapter() != null);
        // The server supplies three welcome slides.
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(visibleText(pager).contains("Solve problems faster with your team"));
        saveScreen(main, "02-welcome");

        // Skip leads to BusinessFragment. A new MainActivity also opens there, which shows that
        // the slides were marked as seen.
        click(main.findViewById(R.id.skip));
        assertTrue(waitFor(() -> shownFragment(main) instanceof BusinessFragment));
        saveScreen(main, "03-business");
        MainActivity again = startMain(new Intent());
        assertTrue(waitFor(() -> shownFragment(again)) instanceof BusinessFragment);
    }

    @Test
    public void signedInStartShowsHomeAndEachTabItsScreen() throws Exception {
        signIn("101");
        MainActivity main = startMain(new Intent());
        assertTrue(waitFor(() -> shownFragment(main)) instanceof NotificationFragment);
        saveScreen(main, "04-home");
        List<Class<?>> screens = List.of(WorkstreamFragment.class, MyStuffFragment.class, DirectMessageFragment.class, MenuFragment.class);
        // Tab 0 is Home, already checked above; tabs 1 to 4 map to screens at index tab - 1.
        for (int tab = 1; tab < 5; tab++) {
            Fragment before = shownFragment(main);
            click(main.bottombar.getTabAtPosition(tab));
            // Waits until the shown fragment is a different one and resumed, so the assertions
            // don't read the previous tab's fragment.
            Fragment shown = waitFor(() -> shownFragment(main) != before && shownFragment(main).isResumed()
                    ? shownFragment(main) : null);
            assertEquals(screens.get(tab - 1), shown.getClass());
            assertEquals(tab, main.bottombar.getCurrentTabPosition());
            // The names continue after "04-home": tab 1 gives "05-tab1-WorkstreamFragment", up to
            // "08-tab4-MenuFragment".
            saveScreen(main, "0" + (tab + 4) + "-tab" + tab + "-" + shown.getClass().getSimpleName());
        }
    }
}
