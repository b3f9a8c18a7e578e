/*
 * Walks My Stuff (tab 2) into the announcements list as user 101, after user 102 has created one
 * more announcement. A swipe on an unread announcement must spring back. After its detail has been
 * opened once, the same swipe must remove it from the list and from the server's current list. The
 * test also checks that tapping the row below the removed one opens that row. Finally the settings
 * menu's dismissed view must list the dismissed one and not a current one.
 */
package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;


/** My Stuff → Announcements lists the current announcements; read ones can be swiped away (a tap then opens the row tapped) and show among the dismissed. */
@RunWith(RobolectricTestRunner.class)
public class ThreadFragmentAnnouncementsTest extends AppTestSupport {
    /**
     * The first page of up to 10 current announcements for user 101, read to check what the server
     * still lists.
     */
    private static final String CURRENT = "resources/resourceList?user_id=101&domain_id=1&page_name=forum&offset=0&limit=10";
    private MainActivity main;

    @Test
    public void onlyAReadAnnouncementIsDismissedAndItThenShowsAmongTheDismissed() {
        // The announcement is created before sign-in, so it is there when the list loads.
        api("resources/createdocument?user_id=102&domain_id=1&content_type=23&urgency_level=1&groups=1", "title", "Shop closed Friday", "description", "Inventory count");
        signIn("101");
        main = startTab(2);
        click(waitFor(() -> onScreen(main, "Announcements")).findViewById(R.id.rlMyStuffMain));
        waitFor(() -> shownFragment(main) instanceof ThreadFragment && onScreen(main, "Safety training") != null);
        assertNotNull(onScreen(main, "New diagnostic tablets"));

        // The first swipe comes before the announcement has been opened.
        swipeLeft(onScreen(main, "Safety training"));
        assertNotNull("an unread announcement springs back", onScreen(main, "Safety training"));
        // The server must still list it as current.
        assertTrue(call(CURRENT).contains("Safety training"));

        // Opening the detail is what precedes the swipe that then succeeds.
        click(onScreen(main, "Safety training").findViewById(R.id.SpeakerItemClick));
        waitFor(() -> shownFragment(main) instanceof SpeakerDetailFragment);
        main.onBackPressed();
        waitFor(() -> shownFragment(main) instanceof ThreadFragment && onScreen(main, "Safety training") != null);
        swipeLeft(onScreen(main, "Safety training"));
        waitFor(() -> onScreen(main, "Safety training") == null);
        // After that swipe, the server's current list must drop it and keep the other
        // announcement.
        assertFalse(call(CURRENT).contains("Safety training"));
        assertTrue(call(CURRENT).contains("New diagnostic tablets"));
        // Once a row is removed, a tap on the row after it must open that row and not a shifted
        // neighbour.
        click(waitFor(() -> onScreen(main, "Shop closed Friday")).findViewById(R.id.SpeakerItemClick)); // the row below the dismissed one
        waitFor(() -> shownFragment(main) instanceof SpeakerDetailFragment && main.findViewById(R.id.thread_title_speaker_details) != null
                && text(main, R.id.thread_title_speaker_details).equals("Shop closed Friday"));
        main.onBackPressed();
        waitFor(() -> shownFragment(main) instanceof ThreadFragment && onScreen(main, "Shop closed Friday") != null);

        click(main.findViewById(R.id.toolbar_thread_ivAnnounceSettings));
        // The settings popup's item switches the list to dismissed announcements.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.item_old_announcements, 0);
        waitFor(() -> onScreen(main, "Dismissed Announcements") != null && onScreen(main, "Safety training") != null);
        assertNull(onScreen(main, "New diagnostic tablets"));
    }
}
