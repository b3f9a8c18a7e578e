package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** E2: reading an announcement counts the view, a like is kept, and the view stats list readers and likers. */
@RunWith(RobolectricTestRunner.class)
public class SpeakerDetailFragmentTest extends AppTestSupport {
    private static final String TITLE = "New diagnostic tablets";
    private MainActivity main;

    @Test
    public void readingCountsTheViewAndALikeIsKept() throws Exception {
        openAnnouncement("101", "3");
        assertTrue(names(dashboard().getJSONArray("readUsers")).contains("Alex Morgan"));
        footer().findViewById(R.id.speaker_det_like_image).performClick();
        waitFor(() -> screenText().contains("1 Like"));
        assertTrue(names(dashboard().getJSONArray("likes")).contains("Alex Morgan"));
    }

    @Test
    public void viewStatsListReadersAndThoseWhoHaveNotRead() throws Exception {
        api("resources/getcontentDetails?user_id=103&domain_id=1&resource_id=401");
        openAnnouncement("101", "3");
        footer().findViewById(R.id.speaker_det_ll_LikeView).performClick();
        TabLayout tabs = main.findViewById(R.id.bottom_sheet_announcement_tabs);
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
        footer().findViewById(R.id.speaker_det_like_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, dashboard().getJSONArray("likes").length());
        assertFalse(screenText().contains("1 Like"));
    }

    /** Announcements (My Stuff) → the announcement, as the user opens it. */
    private void openAnnouncement(String userId, String roleId) {
        UniversalPreferences prefs = UniversalPreferences.getInstance();
        prefs.put("_SharedUserId", userId);
        prefs.put("_SharedPref_domainId", "1");
        prefs.put("SharedPref_roleId", roleId);
        prefs.put("SharedPref_DisplayType", "2");
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().visible().get();
        main.bottombar.getTabAtPosition(2).performClick();
        row(R.id.rvMyStuff, R.id.tvMyStuffTitle, "Announcements").findViewById(R.id.rlMyStuffMain).performClick();
        row(R.id.recyclerview_Speaker, R.id.title_Speaker, TITLE).findViewById(R.id.SpeakerItemClick).performClick();
        waitFor(() -> shownFragment(main) instanceof SpeakerDetailFragment
                && ((TextView) main.findViewById(R.id.thread_title_speaker_details)) != null
                && TITLE.contentEquals(((TextView) main.findViewById(R.id.thread_title_speaker_details)).getText()));
    }

    /** The like and view-count row under the announcement, scrolled into view. */
    private View footer() {
        RecyclerView rv = main.findViewById(R.id.recyclerview_Speaker_Detail);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        return rv.findViewHolderForAdapterPosition(rv.getAdapter().getItemCount() - 1).itemView;
    }

    private View row(int listId, int textId, String text) {
        return waitFor(() -> {
            RecyclerView rv = main.findViewById(listId);
            for (int i = 0; rv != null && i < rv.getChildCount(); i++) {
                TextView t = rv.getChildAt(i).findViewById(textId);
                if (t != null && text.contentEquals(t.getText())) return rv.getChildAt(i);
            }
            return null;
        });
    }

    private String screenText() {
        return String.join("\n", visibleText(main.getWindow().getDecorView()));
    }

    private static String names(JSONArray users) throws Exception {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < users.length(); i++) out.append(users.getJSONObject(i).getString("userName")).append('\n');
        return out.toString();
    }

    private JSONObject dashboard() throws Exception {
        return new JSONObject(api("forum/LoadAnnounceDashboard?userId=102&domainId=1&dataId=401"));
    }

    private String api(String pathAndQuery) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery).openConnection();
            c.setRequestMethod("POST");
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
