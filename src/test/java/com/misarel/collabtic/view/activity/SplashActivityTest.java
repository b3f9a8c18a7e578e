/*
 * Robolectric tests for SplashActivity's handling of incoming view links. partnerLink builds a
 * link whose email and pwd parameters are base64-encoded, and pref reads what the login stored,
 * with "" meaning nothing stored. A good login must start MainActivity and store the user and
 * domain; a wrong password or a stopped server must show a toast and store no user. A link without
 * these parameters is handed on to MainActivity unchanged.
 */
package com.misarel.collabtic.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.fragment.NotificationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A partner link carrying base64 credentials logs the user in; other links go straight on to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends AppTestSupport {

    private static Intent partnerLink(String email, String password) {
        // NO_WRAP keeps the encoder from adding a line break, which would otherwise end up inside
        // the query value.
        Uri uri = Uri.parse("https://partnerco.example/login").buildUpon()
                .appendQueryParameter("email", Base64.encodeToString(email.getBytes(), Base64.NO_WRAP))
                .appendQueryParameter("pwd", Base64.encodeToString(password.getBytes(), Base64.NO_WRAP))
                .appendQueryParameter("domainId", "1")
                .appendQueryParameter("domainName", "collabtic-test")
                .appendQueryParameter("fs", "1").build();
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    private static String pref(String key) {
        return (String) UniversalPreferences.getInstance().get(key, "");
    }

    @Test
    public void partnerLinkLogsInAndOpensHome() {
        Robolectric.buildActivity(SplashActivity.class, partnerLink("tech@example.com", "Passw0rd!")).setup();

        Intent next = nextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The user, domain and business name are stored from the server's login answer before
        // MainActivity starts.
        assertEquals("101", pref("_SharedUserId"));
        assertEquals("1", pref("_SharedPref_domainId"));
        assertEquals("Collabtic Test Motors", pref("SharedPref_business_Name"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        // The started home screen must open on its notifications screen.
        waitFor(() -> shownFragment(main) instanceof NotificationFragment);
    }

    @Test
    public void partnerLinkWithWrongPasswordIsRefused() {
        Robolectric.buildActivity(SplashActivity.class, partnerLink("tech@example.com", "wrong-pass")).setup();

        // The login answer arrives asynchronously, so the toast is awaited.
        assertEquals("Invalid password. Please try again.", waitFor(ShadowToast::getTextOfLatestToast));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The empty default means the refused login stored no user.
        assertEquals("", pref("_SharedUserId"));
    }

    @Test
    public void partnerLinkWithTheServerDownSaysSo() {
        // The server is stopped before the splash starts, so the login call itself fails.
        server.stop();
        Robolectric.buildActivity(SplashActivity.class, partnerLink("tech@example.com", "Passw0rd!")).setup();

        assertEquals("Server not responding.", waitFor(ShadowToast::getTextOfLatestToast));
        assertEquals("", pref("_SharedUserId"));
    }

    @Test
    public void otherLinkGoesStraightToMainActivityInANewTask() {
        Uri link = Uri.parse("https://forum.company.example/threads/view/1");
        // This link carries none of the login parameters, so no login is tried.
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW, link)).setup();

        Intent next = nextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(link, next.getData());
        // The link is passed on as the intent's data, and the clear-task flag makes MainActivity
        // start in a fresh task.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
