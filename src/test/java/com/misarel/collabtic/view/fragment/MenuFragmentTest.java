/*
 * Opens the menu tab (index 4) as user 101 and checks what it shows and that logging out works.
 * The first test waits until both pictures hold decoded bitmaps, advancing the main looper one
 * frame per poll. The second taps the log-out word and picks MainActivity's restart intent from
 * the started ones. It then builds that intent to confirm the logged-out start screen.
 */
package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The menu tab shows the user's name, badge and pictures; its logout button (a tap on its word "Log out") forgets the user and restarts the app at the logged-out start. Its rows are tried
 * in the tests of the screens they open (settings, profile, change password, terms).
 */
@RunWith(RobolectricTestRunner.class)
public class MenuFragmentTest extends AppTestSupport {

    @Test
    public void menuShowsTheUsersNameBadgeAndPictures() {
        signIn("101");
        MainActivity main = startTab(4);
        // The lambda yields null until MenuFragment is shown, so waitFor keeps polling and then
        // returns the photo view.
        ImageView photo = waitFor(() -> shownFragment(main) instanceof MenuFragment ? main.findViewById(R.id.imageViewProfileLand) : null);
        ImageView badge = main.findViewById(R.id.badge_image_profile_land);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); // a frame: Picasso sizes the pictures to their views then
            // All three conditions must hold on the same poll: the user name on screen and both
            // images holding a BitmapDrawable.
            return onScreen(main, "alexm") != null && photo.getDrawable() instanceof BitmapDrawable && badge.getDrawable() instanceof BitmapDrawable;
        });
        // The badge label must read Pro for user 101.
        assertEquals("Pro", text(main, R.id.badgestatus_profile_land));
    }

    @Test
    public void logoutFromMenuRestartsLoggedOut() {
        signIn("101");
        MainActivity main = startTab(4);
        waitFor(() -> shownFragment(main) instanceof MenuFragment);

        View word = onScreen(main, "Log out");
        assertNotNull("the log-out button shows its word", word);
        tap(word);

        // Started intents are taken one by one until one targets MainActivity; any other yields
        // null and keeps waitFor polling.
        Intent restart = waitFor(() -> {
            Intent i = nextStartedActivity();
            return i.getComponent() != null && i.getComponent().getClassName().equals(MainActivity.class.getName()) ? i : null;
        });
        // Logout clears the stored user id, read here with an empty default.
        assertEquals("", UniversalPreferences.getInstance().get("_SharedUserId", ""));
        MainActivity again = Robolectric.buildActivity(MainActivity.class, restart).setup().visible().get();
        // A fresh MainActivity with no stored user opens on BusinessFragment, the logged-out
        // start.
        assertTrue(waitFor(() -> shownFragment(again)) instanceof BusinessFragment);
    }
}
