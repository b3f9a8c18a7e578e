package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.activity.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** C10: the thread owner sends a reminder to the workstream users who have not replied (ThreadContentFragment). */
@RunWith(RobolectricTestRunner.class)
public class ThreadReminderTest extends AppTestSupport {

    @Test
    public void ownerSendsReminderWithMessageFromMenu() throws Exception {
        MainActivity main = openThread("103", "801");
        Menu menu = threadMenu(main);
        assertTrue(menu.findItem(R.id.item_send_reminder).isVisible());
        menu.performIdentifierAction(R.id.item_send_reminder, 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.frag_thread_detail_reminder).getVisibility());
        ((EditText) main.findViewById(R.id.layout_reminder_et_msg)).setText("  Please check coil 3 ");
        main.findViewById(R.id.layout_reminder_rl_send).performClick();

        assertEquals("Reminder sent", waitFor(this::reminderSentDialogText));
        assertEquals(View.GONE, main.findViewById(R.id.frag_thread_detail_reminder).getVisibility());
        JSONObject common = api("forum/ViewContentDetails?userId=103&domainId=1&dataId=801")
                .getJSONObject("dataInfo").getJSONArray("commonValues").optJSONObject(0);
        assertEquals("Please check coil 3", common.optJSONArray("remindersData").optJSONObject(0).optString("title"));
        waitFor(() -> notificationsOf("101").contains("Please check coil 3"));
        assertTrue(notificationsOf("102").contains("Please check coil 3"));
    }

    @Test
    public void onlyTheOwnerIsOfferedTheReminder() {
        MainActivity main = openThread("101", "801");
        assertFalse(threadMenu(main).findItem(R.id.item_send_reminder).isVisible());
    }

    @Test
    public void reminderNotificationOpensPanelOnThreadWithoutReplies() {
        MainActivity main = openThread("102", "802");
        main.switchFragment(ThreadContentFragment.newInstanceReply("802", "", true), true, true);
        waitFor(() -> main.findViewById(R.id.frag_thread_detail_reminder).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.layout_reminder_rl_send).performClick();
        assertEquals("Reminder sent", waitFor(this::reminderSentDialogText));
        waitFor(() -> notificationsOf("101").contains("\"notificationTitle\":\"Reminder\""));
    }

    // ---- helpers
    /** The header of the "reminder sent" confirmation, if it is showing. */
    private String reminderSentDialogText() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView header = d.isShowing() ? d.findViewById(R.id.dialog_login_tv_found) : null;
            if (header != null) return header.getText().toString();
        }
        return null;
    }

    private String notificationsOf(String userId) {
        return api("ForumNewVersion/DisplayNotificationMobile?userId=" + userId + "&domainId=1").optJSONArray("datainfo").toString();
    }

    /** Logs the user in as the app keeps it (prefs), who has seen the "what's new" screen before, and opens the thread. */
    private MainActivity openThread(String userId, String threadId) {
        UniversalPreferences prefs = UniversalPreferences.getInstance();
        prefs.put("_SharedUserId", userId);
        prefs.put("_SharedPref_domainId", "1");
        prefs.put("SharedPref_roleId", "3");
        prefs.put("SharedPref_DisplayType", "2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("viewpager_position", 6).putExtra("KEY_THREAD_ID", threadId);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().visible().get();
        waitFor(() -> shownFragment(main) instanceof ThreadContentFragment
                && visibleText(main.findViewById(R.id.frag_thread_det_rv)).size() > 0);
        return main;
    }

    private static Menu threadMenu(MainActivity main) {
        main.findViewById(R.id.toolbar_common_iv_menu).performClick();
        return ShadowPopupMenu.getLatestPopupMenu().getMenu();
    }

    /** A second call to the server, outside the app, to read the state the job changed. */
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
