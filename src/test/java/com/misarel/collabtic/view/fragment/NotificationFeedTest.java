package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.activity.MainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** B1 (home dashboard: welcome, feed, recent fixes, badge) and B2 (opening a notification of the feed). */
@RunWith(RobolectricTestRunner.class)
public class NotificationFeedTest extends AppTestSupport {
    private MainActivity main;

    @Test
    public void emptyFeedShowsWelcomeAndRecentFixes() throws Exception {
        openHome("101");
        waitFor(() -> screenText().contains("Welcome Alex Morgan") && screenText().contains("Intermittent misfire at idle"));
        saveScreen(main, "B1-home-empty");
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_notifications_container).getVisibility());
        assertTrue(screenText().contains("Battery drains overnight"));
    }

    @Test
    public void feedListsNewNotificationsWithTheUnseenCount() throws Exception {
        api("forum/userfollows?domainId=1&userId=103&follower_id=101&action=follow");
        api("forum/userfollows?domainId=1&userId=102&follower_id=101&action=follow");
        openHome("101");
        waitFor(() -> screenText().contains("Sam Rivera started following you") && screenText().contains("Jordan Lee started following you"));
        waitFor(() -> visibleText(main.bottombar.getTabAtPosition(0)).contains("2"));
        saveScreen(main, "B1-home-feed");
        assertEquals(View.GONE, main.findViewById(R.id.no_notifications_container).getVisibility());
    }

    @Test
    public void tappingAFollowOpensTheFollowersProfileAndMarksItRead() throws Exception {
        api("forum/userfollows?domainId=1&userId=103&follower_id=101&action=follow");
        openHome("101");
        tapRow(0);

        waitFor(() -> shownFragment(main) instanceof ProfileFragment);
        assertEquals("103", ProfileFragment.userId);
        waitFor(() -> "1".equals(firstReadStatus("101")));
    }

    @Test
    public void tappingAReplyOpensTheThreadAtThatReply() throws Exception {
        String postId = api("forum/replypost?domainId=1&userId=102&threadId=801&description=Check%20the%20plug%20gap")
                .getJSONObject("data").getString("postId");
        openHome("103");
        tapRow(0);

        ThreadContentFragment thread = (ThreadContentFragment) waitFor(() ->
                shownFragment(main) instanceof ThreadContentFragment ? shownFragment(main) : null);
        assertEquals("801", thread.requireArguments().getString("KEY_THREAD_ID"));
        assertEquals(Integer.parseInt(postId), thread.requireArguments().getInt("KEY_POST_ID"));
        waitFor(() -> "1".equals(firstReadStatus("103")));
    }

    @After
    public void settleClicks() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- helpers
    private void openHome(String userId) throws Exception {
        UniversalPreferences prefs = UniversalPreferences.getInstance();
        prefs.put("_SharedUserId", userId);
        prefs.put("_SharedPref_domainId", "1");
        prefs.put("SharedPref_DisplayType", "2");
        prefs.put("SharedPref_business_Name", "Collabtic Test Motors");
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().visible().get();
        waitFor(() -> shownFragment(main) instanceof NotificationFragment);
    }

    private void tapRow(int position) {
        RecyclerView feed = main.findViewById(R.id.recyclerview_Display_Notification);
        View row = waitFor(() -> feed.getChildAt(position));
        row.findViewById(R.id.linearLayoutNotificationClick).performClick();
    }

    private String screenText() {
        return String.join("\n", visibleText(main.getWindow().getDecorView()));
    }

    private String firstReadStatus(String userId) {
        try {
            return api("forumnewversion/getnotification_display_mobile?domainId=1&userId=" + userId)
                    .getJSONObject("data").getJSONArray("datas").getJSONObject(0).getJSONObject("notification").getString("read_status");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** A second call to the server, outside the app. */
    private JSONObject api(String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery).openConnection();
        c.setRequestMethod("POST");
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
