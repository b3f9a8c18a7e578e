/*
 * Tests MyFirebaseMessagingService by passing data-only messages straight into onMessageReceived
 * on a newly set-up service each time. The test then reads what is posted from the shadow
 * NotificationManager, along with the flags written to UniversalPreferences. The refresh test also
 * makes a real follow on the test server first, so Home has a notification to reload.
 */
package com.misarel.collabtic.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.firebase.messaging.RemoteMessage;
import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.fragment.NotificationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** A push message posts a notification (unless muted), refreshes the home feed, and its tap opens the chats tab. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest extends AppTestSupport {

    @Test
    public void chatPushIsShownAndItsTapOpensTheChatsTab() throws Exception {
        // The body carries HTML tags, and the notification text is expected with them stripped.
        receive(Map.of("title", "Jordan Lee", "body", "Parts arrived for <b>bay 3</b>", "type", "chat", "customid", "77", "chatType", "1"));
        List<Notification> shown = notifications();
        assertEquals(1, shown.size());
        Notification n = shown.get(0);
        assertEquals("Jordan Lee", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Parts arrived for bay 3", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // A chat push also sets the preference that marks the chat list for refresh.
        assertEquals(true, UniversalPreferences.getInstance().get("SharedPref_RefreshChatListing", false));

        // Sending the content intent stands in for a tap: it starts MainActivity on tab 3 with the
        // message's customid, and the notification is gone afterwards.
        n.contentIntent.send();
        Intent open = nextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(3, open.getIntExtra("viewpager_position", -1));
        assertEquals("77", open.getStringExtra("id"));
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void mutedPushesAndPushesWithoutIdPostNothing() throws Exception {
        // Has no customid, so nothing is posted. The mute flag is set only after it, so the second
        // message is dropped because of the mute.
        receive(Map.of("title", "No id", "body", "Dropped"));
        UniversalPreferences.getInstance().put("SharedPref_Push_Mute", true);
        receive(Map.of("title", "Jordan Lee", "body", "Muted", "type", "chat", "customid", "77"));
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void refreshPushReloadsTheOpenHomeFeed() throws Exception {
        signIn("101");
        MainActivity main = startMain(new Intent());
        waitFor(() -> shownFragment(main) instanceof NotificationFragment
                && main.findViewById(R.id.no_notifications_container).getVisibility() == View.VISIBLE);

        // Creates the follow notification on the server that the push's refreshNotification then
        // makes the open Home feed load.
        assertTrue(call("forum/userfollows?userId=102&domainId=1&follower_id=101&action=follow").contains("Success"));
        // customid is empty here, yet one notification is still expected.
        receive(Map.of("title", "Jordan Lee", "body", "started following you", "customid", "", "refreshNotification", "1"));
        waitFor(() -> main.findViewById(R.id.linearLayoutDisplayNotification).getVisibility() == View.VISIBLE);
        assertEquals(1, notifications().size());
    }

    private static void receive(Map<String, String> data) {
        // setupService runs onCreate, and each message gets a fresh service instance.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").setData(data).build());
    }

    private static List<Notification> notifications() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Lists the notifications posted and not yet cancelled.
        return shadowOf(nm).getAllNotifications();
    }
}
