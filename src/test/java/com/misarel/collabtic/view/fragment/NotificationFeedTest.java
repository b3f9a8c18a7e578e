/*
 * Exercises the home notification feed: the empty dashboard, the listed rows with the unseen
 * badge, and what a tap on each kind of notification opens. Most tests first cause a notification
 * by calling the server as another user. openHome then signs in the recipient and waits for the
 * notification fragment. tap clicks the row's click area, and readStatus reads the server to
 * confirm the row was marked read. Escalations and the release row start activities, so those
 * tests inspect the next started intent instead of the shown fragment.
 */
package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum;
import com.misarel.collabtic.view.activity.EscalationChatActivity;
import com.misarel.collabtic.view.activity.EscalationDetailActivity;
import com.misarel.collabtic.view.activity.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home dashboard (welcome, feed, recent fixes, badge) and opening a notification of the feed, of each kind. */
@RunWith(RobolectricTestRunner.class)
public class NotificationFeedTest extends AppTestSupport {
    /**
     * Set by every openHome and read by tap and screen, so a test that calls openHome twice
     * carries on with the second activity.
     */
    private MainActivity main;

    @Test
    public void emptyFeedShowsWelcomeAndRecentFixes() {
        openHome("101");
        // Waiting for both the welcome text and a recent-fix title means the dashboard has been
        // filled, not only laid out.
        waitFor(() -> shows(screen(), "Welcome Alex Morgan") && shows(screen(), "Intermittent misfire at idle"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_notifications_container).getVisibility());
        assertTrue(shows(screen(), "Battery drains overnight"));
    }

    @Test
    public void feedListsNewNotificationsWithTheUnseenCount() {
        // Follows of user 101 by users 103 and 102 create two unread notifications, which is why
        // the first tab's badge must read 2.
        api("forum/userfollows?domainId=1&userId=103&follower_id=101&action=follow");
        api("forum/userfollows?domainId=1&userId=102&follower_id=101&action=follow");
        openHome("101");
        waitFor(() -> onScreen(main, "Sam Rivera started following you") != null && onScreen(main, "Jordan Lee started following you") != null);
        waitFor(() -> visibleText(main.bottombar.getTabAtPosition(0)).contains("2"));
        assertEquals(View.GONE, main.findViewById(R.id.no_notifications_container).getVisibility());
    }

    @Test
    public void tappingAFollowOpensTheFollowersProfileAndMarksItRead() {
        api("forum/userfollows?domainId=1&userId=103&follower_id=101&action=follow");
        openHome("101");
        tap("Sam Rivera started following you");

        waitFor(() -> shownFragment(main) instanceof ProfileFragment);
        // ProfileFragment keeps the shown user's id in a static field, so the follower's id can be
        // read straight from the class.
        assertEquals("103", ProfileFragment.userId);
        // Polled, because the read mark on the server need not land before the profile shows.
        waitFor(() -> "1".equals(readStatus("101", "Sam Rivera started following you")));
    }

    @Test
    public void tappingAReplyOpensTheThreadAtThatReply() throws Exception {
        // User 102 replies in thread 801, and user 103 receives the notification. The postId in
        // the answer is the reply the opened thread must be placed at.
        String postId = api("forum/replypost?domainId=1&userId=102&threadId=801&description=Check%20the%20plug%20gap")
                .getJSONObject("data").getString("postId");
        openHome("103");
        tap("Jordan Lee replied to your thread");

        ThreadContentFragment thread = (ThreadContentFragment) waitFor(() ->
                shownFragment(main) instanceof ThreadContentFragment ? shownFragment(main) : null);
        assertEquals("801", thread.requireArguments().getString("KEY_THREAD_ID"));
        // The answer gives the id as a string, but the fragment receives it as an int, hence
        // parseInt.
        assertEquals(Integer.parseInt(postId), thread.requireArguments().getInt("KEY_POST_ID"));
        waitFor(() -> "1".equals(readStatus("103", "Jordan Lee replied to your thread")));
    }

    @Test
    public void tappingAChatMessageOpensItsChatAtThatMessage() throws Exception {
        // The first chatMessage entry of the answer holds the group id and message id the chat
        // fragment must be given.
        JSONObject sent = api("forum/addworkstreamchat?userId=102&domainId=1&workStreamId=1", "content", "Bay 3 lift is free")
                .getJSONArray("chatMessage").getJSONObject(0);
        openHome("101");
        tap("Bay 3 lift is free");

        WorkStreamGroupChatFragment chat = (WorkStreamGroupChatFragment) waitFor(() ->
                shownFragment(main) instanceof WorkStreamGroupChatFragment ? shownFragment(main) : null);
        assertEquals(sent.getInt("chatGroupId"), chat.requireArguments().getInt("EXTRA_GROUP_ID"));
        assertEquals(sent.getString("id"), chat.requireArguments().getString("EXTRA_MESSAGE_ID"));
        assertEquals("Service Team", chat.requireArguments().getString("EXTRA_GROUP_NAME"));
    }

    @Test
    public void tappingAnAnnouncementOpensIt() throws Exception {
        // User 102 posts an announcement to group 1. Its row must show the urgent marker checked
        // below.
        api("resources/createdocument?user_id=102&domain_id=1&content_type=23&urgency_level=2&groups=1",
                "title", "Shop closed Friday", "description", "Inventory count");
        openHome("101");
        View row = waitFor(() -> onScreen(main, "Shop closed Friday"));
        assertEquals(View.VISIBLE, row.findViewById(R.id.ivUrgent).getVisibility());
        tap("Shop closed Friday");

        // The container must also show the title, so the detail fragment has loaded its content
        // and is not only attached.
        waitFor(() -> shownFragment(main) instanceof SpeakerDetailFragment && shows(main.findViewById(R.id.container), "Shop closed Friday"));
        waitFor(() -> "1".equals(readStatus("101", "Jordan Lee posted an announcement: Shop closed Friday")));
    }

    @Test
    public void tappingAnEscalationOpensItAndItsChatMessageOpensTheChat() throws Exception {
        // User 103 escalates thread 801 to manager 102, and 102 then writes in the escalation
        // chat. The dataId of that answer is the message the chat screen must open at.
        api("forum/SaveEscalationForm?userId=103&domainId=1&threadId=801&userManagerId=102&escalationType=1", "description", "Misfire persists");
        String messageId = api("forum/AddEscalationChat?userId=102&domainId=1&threadId=801", "content", "Send me the freeze frame")
                .getString("dataId");
        openHome("103");
        tap("Jordan Lee wrote in an escalation chat");
        Intent chat = nextStartedActivity();
        assertEquals(EscalationChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("801", chat.getStringExtra("KEY_THREAD_ID"));
        assertEquals(messageId, chat.getStringExtra("EXTRA_MESSAGE_ID"));

        // Signing in as 102 and starting home again shows the manager's side of the same
        // escalation. That row opens the detail activity with thread_id 801.
        openHome("102");
        tap("Sam Rivera escalated a thread");
        Intent detail = nextStartedActivity();
        assertEquals(EscalationDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("801", detail.getStringExtra("thread_id"));
    }

    /** The seed holds one of each kind only the real server's admins cause, for Sam Rivera (103). */
    @Test
    public void aNewWorkstreamOpensItAndANewReleaseOpensTheStore() {
        // Both rows are in the seed for user 103, so no server call comes before the taps.
        openHome("103");
        tap("You were added to the Electrical workstream");
        WorkstreamGridFragment grid = (WorkstreamGridFragment) waitFor(() ->
                shownFragment(main) instanceof WorkstreamGridFragment ? shownFragment(main) : null);
        assertEquals("3", ((WorkstreamDatum) grid.requireArguments().getParcelable("EXTRA_WORKSTREAM")).getWorkstreamId());

        // Home is started again because the grid now fills the container and hides the feed.
        openHome("103");
        View release = waitFor(() -> onScreen(main, "New app release"));
        assertTrue(shows(release, "Version 1.2") && shows(release, "Bug fixes and improvements"));
        tap("New app release");
        Intent store = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.misarel.collabtic", store.getDataString());
    }

    // ---- helpers
    private void openHome(String userId) {
        signIn(userId);
        main = startMain(new Intent());
        waitFor(() -> shownFragment(main) instanceof NotificationFragment);
    }

    /** Taps the feed row that shows the text, as a user would. */
    private void tap(String text) {
        // waitFor holds until the row with the text is on screen. The click then lands on that
        // row's linearLayoutNotificationClick area rather than on the text itself.
        click(waitFor(() -> onScreen(main, text)).findViewById(R.id.linearLayoutNotificationClick));
    }

    private View screen() {
        return main.getWindow().getDecorView();
    }

    /** The read status the server holds for the user's notification with that title. */
    private String readStatus(String userId, String title) {
        // Reads the list from the server, not the screen, so the check sees the stored status.
        try {
            org.json.JSONArray rows = api("forumnewversion/getnotification_display_mobile?domainId=1&userId=" + userId)
                    .getJSONObject("data").getJSONArray("datas");
            for (int i = 0; i < rows.length(); i++) {
                JSONObject n = rows.getJSONObject(i).getJSONObject("notification");
                // The first row whose title is exactly equal wins. When no row matches, null comes
                // back, and a caller waiting on "1" keeps polling.
                if (n.getString("notification_title").equals(title)) return n.getString("read_status");
            }
            return null;
        } catch (org.json.JSONException e) {
            // JSONException is a checked exception, so it is wrapped to let the method run inside
            // waitFor lambdas.
            throw new RuntimeException(e);
        }
    }
}
