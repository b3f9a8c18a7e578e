package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;

/** My Stuff → Announcements lists the current announcements; read ones can be swiped away and show among the dismissed. */
@RunWith(RobolectricTestRunner.class)
public class ThreadFragmentAnnouncementsTest extends AppTestSupport {
    private static final String CURRENT = "resources/resourceList?user_id=101&domain_id=1&page_name=forum&offset=0&limit=10";
    private MainActivity main;

    @Test
    public void onlyAReadAnnouncementIsDismissedAndItThenShowsAmongTheDismissed() {
        signIn("101");
        main = startTab(2);
        click(waitFor(() -> onScreen(main, "Announcements")).findViewById(R.id.rlMyStuffMain));
        waitFor(() -> shownFragment(main) instanceof ThreadFragment && onScreen(main, "Safety training") != null);
        assertNotNull(onScreen(main, "New diagnostic tablets"));

        swipeLeft("Safety training");
        assertNotNull("an unread announcement springs back", onScreen(main, "Safety training"));
        assertTrue(call(CURRENT).contains("Safety training"));

        click(onScreen(main, "Safety training").findViewById(R.id.SpeakerItemClick));
        waitFor(() -> shownFragment(main) instanceof SpeakerDetailFragment);
        main.onBackPressed();
        waitFor(() -> shownFragment(main) instanceof ThreadFragment && onScreen(main, "Safety training") != null);
        swipeLeft("Safety training");
        waitFor(() -> onScreen(main, "Safety training") == null);
        assertFalse(call(CURRENT).contains("Safety training"));
        assertTrue(call(CURRENT).contains("New diagnostic tablets"));

        click(main.findViewById(R.id.toolbar_thread_ivAnnounceSettings));
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.item_old_announcements, 0);
        waitFor(() -> onScreen(main, "Dismissed Announcements") != null && onScreen(main, "Safety training") != null);
        assertNull(onScreen(main, "New diagnostic tablets"));
    }

    /** Drags the row showing the title to the left across the list with the finger, as the user swipes it away. */
    private void swipeLeft(String title) {
        View row = onScreen(main, title);
        RecyclerView list = (RecyclerView) row.getParent();
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, list.getWidth() - 20, y, 0));
        for (int i = 1; i <= 10; i++)
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE, list.getWidth() - 20 - i * list.getWidth() / 10f, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, 0, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
