/*
 * Robolectric tests of the send-reminder action on a thread: user 103 is offered it and user 101
 * is not. When 103 sends a reminder, the test checks four things in order: the confirmation
 * dialog, the reminder panel closing, the reminder stored on thread 801, and the notification
 * feeds of users 101 and 102. Each test signs in, opens the thread through the shared support
 * helpers, and then checks both the screen and the server's answers.
 */
package com.misarel.collabtic.view.fragment;

import static com.misarel.collabtic.view.fragment.ThreadContentFragmentTest.TITLE;
import static com.misarel.collabtic.view.fragment.ThreadContentFragmentTest.threadMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.view.activity.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The thread owner sends a reminder to the workstream users who have not replied (ThreadContentFragment). */
@RunWith(RobolectricTestRunner.class)
public class ThreadReminderTest extends AppTestSupport {

    @Test
    public void ownerSendsReminderWithMessageFromMenu() throws Exception {
        // User 103 is the one the menu shows the item to; the second test proves user 101 is not.
        signIn("103");
        MainActivity main = openThread(TITLE);
        Menu menu = threadMenu(main);
        assertTrue(menu.findItem(R.id.item_send_reminder).isVisible());
        // Triggering the menu item directly runs the same handler as a tap, which opens the inline
        // reminder panel checked on the next line.
        menu.performIdentifierAction(R.id.item_send_reminder, 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.frag_thread_detail_reminder).getVisibility());
        ((EditText) main.findViewById(R.id.layout_reminder_et_msg)).setText("  Please check coil 3 ");
        click(main.findViewById(R.id.layout_reminder_rl_send));

        // waitFor keeps polling reminderSentDialogText until it answers non-null, so the
        // confirmation may appear after an asynchronous server call.
        assertEquals("Reminder sent", waitFor(this::reminderSentDialogText));
        assertEquals(View.GONE, main.findViewById(R.id.frag_thread_detail_reminder).getVisibility());
        // The reminder is read back from the thread's detail answer, first entry of commonValues.
        // The expected title has no surrounding spaces although the typed text had them, so the
        // stored message is trimmed.
        JSONObject common = api("forum/ViewContentDetails?userId=103&domainId=1&dataId=801")
                .getJSONObject("dataInfo").getJSONArray("commonValues").optJSONObject(0);
        assertEquals("Please check coil 3", common.optJSONArray("remindersData").optJSONObject(0).optString("title"));
        // Notifications can lag the send, so user 101's feed is waited for; once it holds the
        // text, 102's is checked only once.
        waitFor(() -> notificationsOf("101").contains("Please check coil 3"));
        assertTrue(notificationsOf("102").contains("Please check coil 3"));
    }

    @Test
    public void onlyTheOwnerIsOfferedTheReminder() {
        signIn("101");
        MainActivity main = openThread(TITLE);
        // The item still exists in the menu for a non-owner; only its visibility differs.
        assertFalse(threadMenu(main).findItem(R.id.item_send_reminder).isVisible());
    }

    /** The header of the "reminder sent" confirmation, if it is showing. */
    private String reminderSentDialogText() {
        // getShownDialogs also lists dialogs already dismissed, hence the isShowing filter. A
        // showing dialog without the header view gives null and the loop moves on.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView header = d.isShowing() ? d.findViewById(R.id.dialog_login_tv_found) : null;
            if (header != null) return header.getText().toString();
        }
        // Null when no matching dialog is up, which keeps a surrounding waitFor polling.
        return null;
    }

    private String notificationsOf(String userId) {
        // Answers the whole notification array as JSON text, so callers only do substring checks
        // on it.
        return api("ForumNewVersion/DisplayNotificationMobile?userId=" + userId + "&domainId=1").optJSONArray("datainfo").toString();
    }
}
