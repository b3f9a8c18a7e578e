/*
 * Exercises an announcement's detail screen. openAnnouncement signs in, sets the role id and walks
 * from the My Stuff tab's Announcements entry to the announcement titled TITLE, leaving the
 * activity in main. Actions then go through footer(), the last row of the detail RecyclerView.
 * Their effect is read from the server's announcement dashboard for resource 401, whose readUsers
 * and likes arrays names() flattens into newline-separated user names. The refusal test opens the
 * announcement as user 102 with role 2.
 */
package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Reading an announcement counts the view, a like is kept, and the view stats list readers and likers. */
@RunWith(RobolectricTestRunner.class)
public class SpeakerDetailFragmentTest extends AppTestSupport {
    private static final String TITLE = "New diagnostic tablets";
    private MainActivity main;

    @Test
    public void readingCountsTheViewAndALikeIsKept() throws Exception {
        // User 101 with role 3 only opens the announcement, and that alone must record them as a
        // reader.
        openAnnouncement("101", "3");
        assertTrue(names(dashboard().getJSONArray("readUsers")).contains("Alex Morgan"));
        click(footer().findViewById(R.id.speaker_det_like_image));
        // The like label must change to "1 Like" on screen before the server's likes are checked.
        waitFor(() -> shows(main.getWindow().getDecorView(), "1 Like"));
        assertTrue(names(dashboard().getJSONArray("likes")).contains("Alex Morgan"));
    }

    @Test
    public void viewStatsListReadersAndThoseWhoHaveNotRead() throws Exception {
        // User 103 fetches the content details through the API before the screen opens, so the
        // Read tab lists someone besides the opener.
        api("resources/getcontentDetails?user_id=103&domain_id=1&resource_id=401");
        openAnnouncement("101", "3");
        click(footer().findViewById(R.id.speaker_det_ll_LikeView));
        TabLayout tabs = main.findViewById(R.id.bottom_sheet_announcement_tabs);
        // The bottom sheet fills its tabs and pages asynchronously, so both counts are waited for
        // before any page is read.
        waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("Read User", tabs.getTabAt(0).getText().toString());
        assertEquals("Unread User", tabs.getTabAt(1).getText().toString());
        ViewPager pages = main.findViewById(R.id.bottom_sheet_announcement_viewPager);
        waitFor(() -> pages.getChildCount() == 2);
        assertTrue(visibleText(pages.getChildAt(0)).contains("Sam Rivera"));
        assertTrue(visibleText(pages.getChildAt(1)).contains("Jordan Lee"));
    }

    @Test
    public void theAuthorCannotLikeTheirOwnAnnouncement() throws Exception {
        openAnnouncement("102", "2");
        click(footer().findViewById(R.id.speaker_det_like_image));
        Thread.sleep(300); // time for a like's call to reach the server, had one been sent
        // Runs the work the tap posted to the main looper, so any response would already be
        // applied before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // Zero likes on the server and no "1 Like" on screen show the tap was refused.
        assertEquals(0, dashboard().getJSONArray("likes").length());
        assertFalse(shows(main.getWindow().getDecorView(), "1 Like"));
    }

    /** Announcements (My Stuff) → the announcement, as the user opens it. */
    private void openAnnouncement(String userId, String roleId) {
        signIn(userId);
        // Written before startTab so the activity starts with this role id.
        UniversalPreferences.getInstance().put("SharedPref_roleId", roleId);
        main = startTab(2);
        click(waitFor(() -> onScreen(main, "Announcements")).findViewById(R.id.rlMyStuffMain));
        click(waitFor(() -> onScreen(main, TITLE)).findViewById(R.id.SpeakerItemClick));
        // The title view can be missing while the fragment is still being built, hence the null
        // check before its text is compared.
        waitFor(() -> shownFragment(main) instanceof SpeakerDetailFragment
                && ((TextView) main.findViewById(R.id.thread_title_speaker_details)) != null
                && TITLE.contentEquals(((TextView) main.findViewById(R.id.thread_title_speaker_details)).getText()));
    }

    /** The like and view-count row under the announcement, scrolled into view. */
    private View footer() {
        RecyclerView rv = main.findViewById(R.id.recyclerview_Speaker_Detail);
        // The footer is the last adapter position (with 5 items, position 4) and is scrolled to
        // first, because a holder exists only for laid-out positions.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        // Measuring and laying out at the current size applies the scroll now, so the holder
        // lookup below finds the row without waiting for a frame.
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        return rv.findViewHolderForAdapterPosition(rv.getAdapter().getItemCount() - 1).itemView;
    }

    private static String names(JSONArray users) throws Exception {
        StringBuilder out = new StringBuilder();
        // Each name ends with a newline; an empty array gives an empty string, so contains then
        // fails for any name.
        for (int i = 0; i < users.length(); i++) out.append(users.getJSONObject(i).getString("userName")).append('\n');
        return out.toString();
    }

    private JSONObject dashboard() throws Exception {
        // Always queried as user 102 for resource 401, whichever user the test signed in as.
        return api("forum/LoadAnnounceDashboard?userId=102&domainId=1&dataId=401");
    }
}
