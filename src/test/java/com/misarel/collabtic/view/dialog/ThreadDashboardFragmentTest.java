package com.misarel.collabtic.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.fragment.ThreadContentFragment;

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
import java.util.List;

/** C13: the dashboard of a thread or a reply lists who contributed, liked, pinned, viewed and solved it. */
@RunWith(RobolectricTestRunner.class)
public class ThreadDashboardFragmentTest extends AppTestSupport {

    @Test
    public void threadDashboardListsContributorsAndViewers() {
        MainActivity main = openThread("101", "801");
        View counts = row(main, 0).findViewById(R.id.item_thread_det_ll_like_views);
        assertEquals(View.VISIBLE, counts.getVisibility());
        counts.performClick();
        View sheet = waitFor(() -> dashboard(main));

        waitFor(() -> sheet.findViewById(R.id.dialog_thread_dashboard_Progress_Bar).getVisibility() == View.GONE);
        assertEquals(List.of("Sam Rivera", "Jordan Lee"), names(sheet, R.id.rvContributors));
        assertEquals(List.of("Alex Morgan"), names(sheet, R.id.rvViews));
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.tvContributors).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.tvLikes).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.tvResolvedBy).getVisibility());
    }

    @Test
    public void replyDashboardListsTheUsersWhoLikedThatReply() {
        api("forum/AddLikePins?userId=101&domainId=1&threadId=801&postId=851&ismain=0&status=Liked&type=like");
        api("Forum/SolutionStatusAPI?userId=103&domainId=1&postId=851&postStatus=1");
        MainActivity main = openThread("103", "801");
        waitFor(() -> row(main, 1) != null);
        row(main, 1).findViewById(R.id.item_thread_reply_ll_like_views).performClick();
        View sheet = waitFor(() -> dashboard(main));

        waitFor(() -> sheet.findViewById(R.id.dialog_thread_dashboard_Progress_Bar).getVisibility() == View.GONE);
        assertEquals(List.of("Alex Morgan"), names(sheet, R.id.rvLikes));
        assertEquals(List.of("Jordan Lee"), names(sheet, R.id.rvResolvedBy));
        assertTrue(visibleText(sheet).contains("Likes"));
        assertEquals(View.GONE, sheet.findViewById(R.id.tvPins).getVisibility());
    }

    // ---- helpers
    private static View dashboard(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof ThreadDashboardFragment && f.getView() != null) return f.getView();
        return null;
    }

    private static List<String> names(View sheet, int listId) {
        RecyclerView rv = sheet.findViewById(listId);
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = rv.getAdapter().createViewHolder(rv, rv.getAdapter().getItemViewType(i));
            rv.getAdapter().bindViewHolder(h, i);
            out.add(((android.widget.TextView) h.itemView.findViewById(R.id.tvProfileName)).getText().toString());
        }
        return out;
    }

    /** Row `position` of the thread list (0 the thread, then the replies), scrolled into view; null if absent. */
    private static View row(MainActivity main, int position) {
        RecyclerView rv = main.findViewById(R.id.frag_thread_det_rv);
        if (rv.getAdapter() == null || rv.getAdapter().getItemCount() <= position) return null;
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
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
        waitFor(() -> shownFragment(main) instanceof ThreadContentFragment && row(main, 0) != null);
        return main;
    }

    /** A call to the server outside the app: other users' actions, or reading the state a job changed. */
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
