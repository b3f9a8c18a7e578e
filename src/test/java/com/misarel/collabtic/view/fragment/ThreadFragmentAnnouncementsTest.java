package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.SpeakerList.Speaker_Thread;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.adapter.SpeakerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** E1: My Stuff → Announcements lists the current announcements; read ones can be dismissed and show among the dismissed. */
@RunWith(RobolectricTestRunner.class)
public class ThreadFragmentAnnouncementsTest extends AppTestSupport {
    private MainActivity main;

    @Test
    public void myStuffOpensTheCurrentAnnouncements() {
        openAnnouncements();
        assertTrue(row("New diagnostic tablets") != null);
        assertTrue(screenText().contains("Announcements"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.toolbar_thread_ivAnnounceSettings).getVisibility());
    }

    @Test
    public void onlyAReadAnnouncementIsDismissedAndItThenShowsAmongTheDismissed() {
        openAnnouncements();
        swipe("Safety training");
        assertTrue("an unread announcement springs back", row("Safety training") != null);
        assertTrue(current().contains("Safety training"));

        row("Safety training").findViewById(R.id.SpeakerItemClick).performClick();
        waitFor(() -> shownFragment(main) instanceof SpeakerDetailFragment);
        main.getSupportFragmentManager().popBackStack();
        waitFor(() -> shownFragment(main) instanceof ThreadFragment && row("Safety training") != null);
        swipe("Safety training");
        waitFor(() -> row("Safety training") == null);
        assertFalse(current().contains("Safety training"));
        assertTrue(current().contains("New diagnostic tablets"));

        main.findViewById(R.id.toolbar_thread_ivAnnounceSettings).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.item_old_announcements, 0);
        waitFor(() -> screenText().contains("Dismissed Announcements") && row("Safety training") != null);
        assertTrue(row("New diagnostic tablets") == null);
    }

    private void openAnnouncements() {
        UniversalPreferences prefs = UniversalPreferences.getInstance();
        prefs.put("_SharedUserId", "101");
        prefs.put("_SharedPref_domainId", "1");
        prefs.put("SharedPref_roleId", "3");
        prefs.put("SharedPref_DisplayType", "2");
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().visible().get();
        main.bottombar.getTabAtPosition(2).performClick();
        View announcements = waitFor(() -> {
            RecyclerView rv = main.findViewById(R.id.rvMyStuff);
            for (int i = 0; rv != null && i < rv.getChildCount(); i++) {
                View child = rv.getChildAt(i);
                if ("Announcements".contentEquals(((TextView) child.findViewById(R.id.tvMyStuffTitle)).getText())) return child;
            }
            return null;
        });
        announcements.findViewById(R.id.rlMyStuffMain).performClick();
        waitFor(() -> shownFragment(main) instanceof ThreadFragment && row("Safety training") != null);
    }

    /** The list row showing the title, scrolled into view as the user would, or null. */
    private View row(String title) {
        RecyclerView rv = main.findViewById(R.id.recyclerview_Speaker);
        SpeakerAdapter adapter = rv == null || !rv.isShown() ? null : (SpeakerAdapter) rv.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            Speaker_Thread item = adapter.getSpeakerThread(i);
            if (item == null || !title.equals(item.getTitle())) continue;
            rv.scrollToPosition(i);
            rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
            rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            TextView shown = holder == null ? null : holder.itemView.findViewById(R.id.title_Speaker);
            return shown != null && title.contentEquals(shown.getText()) ? holder.itemView : null;
        }
        return null;
    }

    /** What a left swipe on the row hands to the screen (its ItemTouchHelper callback). */
    private void swipe(String title) {
        RecyclerView rv = main.findViewById(R.id.recyclerview_Speaker);
        RecyclerView.ViewHolder holder = rv.getChildViewHolder(row(title));
        ((ThreadFragment) shownFragment(main)).onSwiped(holder, ItemTouchHelper.LEFT, holder.getAdapterPosition());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String screenText() {
        return String.join("\n", visibleText(main.getWindow().getDecorView()));
    }

    /** The technician's current (not dismissed) announcements on the server. */
    private String current() {
        return api("resources/resourceList?user_id=101&domain_id=1&page_name=forum&offset=0&limit=10");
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
