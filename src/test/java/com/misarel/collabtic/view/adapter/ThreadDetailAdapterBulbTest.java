package com.misarel.collabtic.view.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.fragment.ThreadDetailsFragmentKot;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * C8: the thread owner rates a proposed fix with the bulb (fixed / helpful / not fixed) on the thread screen of
 * non-automobile domains (ThreadDetailsFragmentKot, ThreadDetailAdapter).
 */
@RunWith(RobolectricTestRunner.class)
public class ThreadDetailAdapterBulbTest extends AppTestSupport {
    private String fixPostId;

    /** Jordan proposes a fix on Sam's thread 801 (after Jordan's earlier plain reply 851). */
    @Before
    public void jordanProposesAFix() {
        fixPostId = api("forum/replypost?userId=102&domainId=1&threadId=801&description=%3Cp%3EReplace%20coil%203%3C/p%3E"
                + "&post_type=Fix&post_status=0").optJSONObject("data").optString("post_id");
    }

    @Test
    public void ownerMarksProposedFixAsHelpful() throws Exception {
        MainActivity main = openThread("103", "801");
        View fixRow = waitFor(() -> row(main, 2));
        View ownerBulb = fixRow.findViewById(R.id.item_thread_reply_iv_bulb_owner_status);
        assertEquals(View.VISIBLE, ownerBulb.getVisibility());
        assertEquals(View.GONE, row(main, 1).findViewById(R.id.item_thread_reply_iv_bulb_owner_status).getVisibility());

        fixRow = row(main, 2);
        fixRow.findViewById(R.id.item_thread_reply_iv_bulb_owner_status).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Spinner spinner = fixRow.findViewById(R.id.item_thread_reply_spinner);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        assertEquals("Helpful/Possible Fix", ((com.misarel.collabtic.model.response.BulbStatusUpdataParams) spinner.getAdapter().getItem(1)).name);
        spinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, spinner.getVisibility());
        assertEquals(View.VISIBLE, fixRow.findViewById(R.id.item_thread_reply_iv_bulb_owner_status).getVisibility());
        waitFor(() -> fixOnServer().optInt("postStatus") == 2);
        assertEquals("", api("forum/GetthreadDetailsios?userId=103&domainId=1&threadId=801").getJSONObject("data").getString("fixStatus"));
        assertFalse("opening the picker must not mark the reply as the fix",
                api("ForumNewVersion/DisplayNotificationMobile?userId=102&domainId=1").toString().contains("marked your reply as the fix"));
    }

    @Test
    public void ownerConfirmsTheFixAndTheThreadCountsAsFixed() throws Exception {
        MainActivity main = openThread("103", "801");
        View fixRow = waitFor(() -> row(main, 2));
        fixRow.findViewById(R.id.item_thread_reply_iv_bulb_owner_status).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((Spinner) fixRow.findViewById(R.id.item_thread_reply_spinner)).setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();

        waitFor(() -> fixOnServer().optInt("postStatus") == 1);
        assertEquals("fix", api("forum/GetthreadDetailsios?userId=103&domainId=1&threadId=801").getJSONObject("data").getString("fixStatus"));
    }

    @Test
    public void otherUsersSeeTheBulbButCannotRateIt() {
        MainActivity main = openThread("101", "801");
        View fixRow = waitFor(() -> row(main, 2));
        assertEquals(View.VISIBLE, fixRow.findViewById(R.id.item_thread_reply_iv_bulbStatus).getVisibility());
        assertEquals(View.GONE, fixRow.findViewById(R.id.item_thread_reply_iv_bulb_owner_status).getVisibility());
    }

    // ---- helpers
    private JSONObject fixOnServer() {
        JSONArray posts = api("Forum/PostListAPI?userId=103&domainId=1&threadId=801&postId=" + fixPostId)
                .optJSONObject("data").optJSONArray("post");
        return posts == null || posts.length() == 0 ? new JSONObject() : posts.optJSONObject(0);
    }

    /** Row `position` of the thread list (0 the thread, then the replies), scrolled into view; null if absent. */
    private static View row(MainActivity main, int position) {
        RecyclerView rv = main.findViewById(R.id.frag_thread_det_rv);
        if (rv == null || rv.getAdapter() == null || rv.getAdapter().getItemCount() <= position) return null;
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /**
     * Logs the user in as the app keeps it (prefs) for a domain whose display type is not "2" (not automobile),
     * who has seen the "what's new" screen before, and opens the thread.
     */
    private MainActivity openThread(String userId, String threadId) {
        UniversalPreferences prefs = UniversalPreferences.getInstance();
        prefs.put("_SharedUserId", userId);
        prefs.put("_SharedPref_domainId", "1");
        prefs.put("SharedPref_roleId", "3");
        prefs.put("SharedPref_DisplayType", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("viewpager_position", 6).putExtra("KEY_THREAD_ID", threadId);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().visible().get();
        waitFor(() -> shownFragment(main) instanceof ThreadDetailsFragmentKot && row(main, 0) != null);
        return main;
    }

    /** A call to the server outside the app: another user's action, or reading the state the job changed. */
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
