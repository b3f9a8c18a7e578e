package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.stubserver.StubServer;
import com.misarel.collabtic.view.activity.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** B3 (notification menu: mute, clear all, settings) and B6 (update prompt) on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class NotificationFragmentTest extends AppTestSupport {

    @Test
    public void menuMutesAndUnmutesPushesAndOpensSettings() throws Exception {
        MainActivity main = openHome("Welcome Alex Morgan");
        main.findViewById(R.id.notify_tvTitleLeft).performClick();
        Dialog sheet = latestDialog();
        assertEquals("MUTE", text(sheet, R.id.dialog_notification_action_tv_push_mute));
        assertEquals(0.5f, sheet.findViewById(R.id.dialog_notification_action_tv_clear).getAlpha(), 0.01);
        sheet.findViewById(R.id.dialog_notification_action_tv_clear).performClick();
        assertTrue("clear does nothing while the feed is empty", sheet.isShowing());
        sheet.findViewById(R.id.dialog_notification_action_tv_push).performClick();
        assertFalse(sheet.isShowing());
        assertEquals(true, UniversalPreferences.getInstance().get("SharedPref_Push_Mute", false));

        main.findViewById(R.id.notify_ivClear).performClick();
        sheet = latestDialog();
        assertEquals("UNMUTE", text(sheet, R.id.dialog_notification_action_tv_push_mute));
        sheet.findViewById(R.id.dialog_notification_action_tv_push).performClick();
        assertEquals(false, UniversalPreferences.getInstance().get("SharedPref_Push_Mute", true));

        main.findViewById(R.id.notify_tvTitleLeft).performClick();
        latestDialog().findViewById(R.id.dialog_notification_action_tv_settings).performClick();
        waitFor(() -> shownFragment(main) instanceof SettingsFragment);
    }

    @Test
    public void clearAllEmptiesTheFeedOnScreenAndOnServer() throws Exception {
        api("forum/userfollows?userId=102&domainId=1&follower_id=101&action=follow");
        MainActivity main = openHome("Notifications");
        waitFor(() -> main.findViewById(R.id.linearLayoutDisplayNotification).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.notify_ivClear).performClick();
        Dialog sheet = latestDialog();
        assertEquals(1f, sheet.findViewById(R.id.dialog_notification_action_tv_clear).getAlpha(), 0.01);
        sheet.findViewById(R.id.dialog_notification_action_tv_clear).performClick();
        waitFor(() -> main.findViewById(R.id.no_notifications_container).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.linearLayoutDisplayNotification).getVisibility());
        assertEquals(0, api("ForumNewVersion/DisplayNotificationMobile?userId=101&domainId=1").getJSONArray("datainfo").length());
    }

    @Test
    public void optionalUpdateIsPromptedWithNotesBadgedAndRememberedWhenClosed() throws Exception {
        serverApp("versionCode", 102);
        MainActivity main = openHome("Notifications");
        Dialog upgrade = waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.dialog_upgrade_tv_title) != null ? d : null;
        });
        assertEquals("What's new", text(upgrade, R.id.dialog_upgrade_tv_title));
        assertTrue(visibleText(upgrade.findViewById(R.id.dialog_upgrade_ll_moreInfoNotes)).contains("Bug fixes and improvements"));
        assertTrue(visibleText(main.bottombar.getTabAtPosition(4)).contains("1"));
        upgrade.findViewById(R.id.dialog_upgrade_iv_close).performClick();
        assertFalse(upgrade.isShowing());
        assertFalse(main.isFinishing());
        assertEquals(true, UniversalPreferences.getInstance().get("SharedPref_UpgradePopup", false));
    }

    @Test
    public void mandatoryUpdateCannotBeClosedAndUpdateNowOpensTheStore() throws Exception {
        serverApp("versionCode", 102);
        serverApp("mandatory", 1);
        MainActivity main = openHome("Notifications");
        Dialog upgrade = waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.dialog_upgrade_tv_title) != null ? d : null;
        });
        assertEquals(View.INVISIBLE, upgrade.findViewById(R.id.dialog_upgrade_iv_close).getVisibility());
        upgrade.findViewById(R.id.dialog_upgrade_updateNow).performClick();
        assertTrue(main.isFinishing());
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details?id=com.misarel.collabtic"));
    }

    // ---- helpers
    /** Home of the seed technician, once it shows the given text. */
    private MainActivity openHome(String shown) {
        UniversalPreferences prefs = UniversalPreferences.getInstance();
        prefs.put("_SharedUserId", "101");
        prefs.put("_SharedPref_domainId", "1");
        prefs.put("SharedPref_roleId", "3");
        prefs.put("SharedPref_DisplayType", "2");
        prefs.put("SharedPref_business_Name", "Collabtic Test Motors");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().visible().get();
        waitFor(() -> shownFragment(main) instanceof NotificationFragment && screenText(main).contains(shown));
        return main;
    }

    private static Dialog latestDialog() {
        return waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() ? d : null;
        });
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String screenText(MainActivity main) {
        return String.join("\n", visibleText(main.getWindow().getDecorView()));
    }

    /** Changes the server's app release info (seed "app"), as its admins would. */
    @SuppressWarnings("unchecked")
    private void serverApp(String key, Object value) {
        try {
            Field dbField = StubServer.class.getDeclaredField("db");
            dbField.setAccessible(true);
            Object db = dbField.get(server);
            Field seedField = db.getClass().getDeclaredField("seed");
            seedField.setAccessible(true);
            ((Map<String, Object>) ((Map<String, Object>) seedField.get(db)).get("app")).put(key, value);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** A second call to the server, outside the app. */
    private JSONObject api(String pathAndQuery) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery).openConnection();
            c.setRequestMethod("POST");
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
