/*
 * Tests the bulb rating on the thread screen. Before each test a reply with post_type Fix is added
 * to thread 801 through the API and its id is kept. openThreadAs then opens that thread in
 * ThreadDetailsFragmentKot for a user, with display type forced to "1". The owner taps the bulb,
 * picks a spinner item, and fixOnServer polls the stored postStatus. Item 0 leads to postStatus 1
 * and thread fixStatus "fix"; item 1 leads to postStatus 2 and an empty fixStatus.
 */
package com.misarel.collabtic.view.adapter;

import static com.misarel.collabtic.view.fragment.ThreadContentFragmentTest.REPLY;
import static com.misarel.collabtic.view.fragment.ThreadContentFragmentTest.TITLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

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
import org.robolectric.RobolectricTestRunner;

/**
 * The thread owner rates a proposed fix with the bulb (fixed / helpful / not fixed) on the thread screen of
 * non-automobile domains (ThreadDetailsFragmentKot, ThreadDetailAdapter).
 */
@RunWith(RobolectricTestRunner.class)
public class ThreadDetailAdapterBulbTest extends AppTestSupport {
    /**
     * Rows are matched by this text, so it must equal the description encoded in the seed request.
     */
    private static final String FIX = "Replace coil 3";
    /**
     * Set anew before every test; fixOnServer uses it to filter the post list.
     */
    private String fixPostId;

    /** Jordan proposes a fix on Sam's thread 801 (after Jordan's earlier plain reply 851). */
    @Before
    public void jordanProposesAFix() {
        // The description is the URL-encoded form of "<p>Replace coil 3</p>", and post_status=0
        // starts the reply unrated; optJSONObject and optString leave fixPostId empty rather than
        // throwing if the answer lacks data or post_id.
        fixPostId = api("forum/replypost?userId=102&domainId=1&threadId=801&description=%3Cp%3EReplace%20coil%203%3C/p%3E"
                + "&post_type=Fix&post_status=0").optJSONObject("data").optString("post_id");
    }

    @Test
    public void ownerMarksProposedFixAsHelpful() throws Exception {
        MainActivity main = openThreadAs("103");
        View fixRow = waitFor(() -> onScreen(main, FIX));
        // Only the proposed reply shows the owner's bulb; the plain REPLY row keeps it hidden.
        assertEquals(View.VISIBLE, fixRow.findViewById(R.id.item_thread_reply_iv_bulb_owner_status).getVisibility());
        assertEquals(View.GONE, onScreen(main, REPLY).findViewById(R.id.item_thread_reply_iv_bulb_owner_status).getVisibility());

        fixRow = onScreen(main, FIX);
        click(fixRow.findViewById(R.id.item_thread_reply_iv_bulb_owner_status));
        // The spinner sits in the same row and is hidden until the bulb is tapped.
        Spinner spinner = fixRow.findViewById(R.id.item_thread_reply_spinner);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        assertEquals("Helpful/Possible Fix", ((com.misarel.collabtic.model.response.BulbStatusUpdataParams) spinner.getAdapter().getItem(1)).name);
        spinner.setSelection(1);
        // Idling the main looper runs the selection callback that the Spinner posts, which sends
        // the rating.
        shadowOf(Looper.getMainLooper()).idle();

        // After a pick, the spinner hides and the bulb returns.
        assertEquals(View.GONE, spinner.getVisibility());
        assertEquals(View.VISIBLE, fixRow.findViewById(R.id.item_thread_reply_iv_bulb_owner_status).getVisibility());
        waitFor(() -> fixOnServer().optInt("postStatus") == 2);
        // An empty fixStatus means a helpful rating does not resolve the thread.
        assertEquals("", api("forum/GetthreadDetailsios?userId=103&domainId=1&threadId=801").getJSONObject("data").getString("fixStatus"));
        assertFalse("opening the picker must not mark the reply as the fix",
                api("ForumNewVersion/DisplayNotificationMobile?userId=102&domainId=1").toString().contains("marked your reply as the fix"));
    }

    @Test
    public void ownerConfirmsTheFixAndTheThreadCountsAsFixed() throws Exception {
        MainActivity main = openThreadAs("103");
        View fixRow = waitFor(() -> onScreen(main, FIX));
        click(fixRow.findViewById(R.id.item_thread_reply_iv_bulb_owner_status));
        ((Spinner) fixRow.findViewById(R.id.item_thread_reply_spinner)).setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();

        waitFor(() -> fixOnServer().optInt("postStatus") == 1);
        assertEquals("fix", api("forum/GetthreadDetailsios?userId=103&domainId=1&threadId=801").getJSONObject("data").getString("fixStatus"));
    }

    @Test
    public void otherUsersSeeTheBulbButCannotRateIt() {
        MainActivity main = openThreadAs("101");
        View fixRow = waitFor(() -> onScreen(main, FIX));
        // Non-owners see the read-only bulbStatus icon while the owner's tappable icon stays GONE.
        assertEquals(View.VISIBLE, fixRow.findViewById(R.id.item_thread_reply_iv_bulbStatus).getVisibility());
        assertEquals(View.GONE, fixRow.findViewById(R.id.item_thread_reply_iv_bulb_owner_status).getVisibility());
    }

    // ---- helpers
    private JSONObject fixOnServer() {
        // Reads the post list as owner 103, filtered to the seeded post id.
        JSONArray posts = api("Forum/PostListAPI?userId=103&domainId=1&threadId=801&postId=" + fixPostId)
                .optJSONObject("data").optJSONArray("post");
        // An empty JSONObject stands in when no post comes back, so optInt yields 0 and waitFor
        // keeps polling instead of throwing.
        return posts == null || posts.length() == 0 ? new JSONObject() : posts.optJSONObject(0);
    }

    /**
     * Opens thread 801 for a user of a domain whose display type is not "2" (not automobile), as the escalation
     * detail's thread row does (EscalationDetailActivity); the seed domain's answers set display type "2" again, so
     * the thread lists would open the other thread screen.
     */
    private static MainActivity openThreadAs(String userId) {
        signIn(userId);
        // Written after signIn, so the value signIn stored does not replace it.
        UniversalPreferences.getInstance().put("SharedPref_DisplayType", "1");
        MainActivity main = startMain(new Intent().putExtra("viewpager_position", 6).putExtra("KEY_THREAD_ID", "801"));
        // Both the fragment type and the thread title are awaited, so rows exist before the tests
        // look for them.
        waitFor(() -> shownFragment(main) instanceof ThreadDetailsFragmentKot && onScreen(main, TITLE) != null);
        return main;
    }
}
