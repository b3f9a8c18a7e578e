/*
 * Tests announcement posting from My Stuff's Announcements list. openAnnouncementsMenu signs in,
 * stores a role id, opens the list and returns its settings popup menu, whose new-announcement
 * item depends on that role. openNewAnnouncement then opens the form. The tests fill the title,
 * description, urgency and a workstream picked in a DialogApiFragment before posting. Posts are
 * checked on the server by a regex over the resource list and by the notification feed, and the
 * current workstream is cleared before each test.
 */
package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.view.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A manager posts an urgent announcement to a workstream from the announcements menu; its members then see it. */
@RunWith(RobolectricTestRunner.class)
public class NewAnnouncementFragmentTest extends AppTestSupport {
    /**
     * First page of up to 10 forum resources for user 101 in domain 1; the posted announcement is
     * looked for in this response.
     */
    private static final String CURRENT = "resources/resourceList?user_id=101&domain_id=1&page_name=forum&offset=0&limit=10";
    /**
     * Set by openAnnouncementsMenu, so every test must go through it before reading views.
     */
    private MainActivity main;

    /** A new start of the app has no current workstream; an earlier test's workstream tile would pre-select it here. */
    @Before
    public void noCurrentWorkstream() {
        CollabticApplication.setWorkStream(null);
    }

    @Test
    public void managerPostsAnUrgentAnnouncementThatTheWorkstreamSees() {
        // User 102 with role 2 gets the new-announcement item, which openNewAnnouncement asserts
        // before opening the form.
        openNewAnnouncement("102", "2");
        ((EditText) main.findViewById(R.id.new_announcement_edTitle)).setText("Bay 2 closed Friday");
        ((EditText) main.findViewById(R.id.new_announcement_edDescription)).setText("Lift inspection all day.");
        // The urgency option is clicked by its visible label, not by an id.
        click(onScreen(main, "Urgent"));
        click(main.findViewById(R.id.new_announcement_tvSelectWorkstreamLabel));
        // The workstream picker is found by its tag. The cast null keeps waitFor polling until the
        // fragment manager has added it.
        DialogFragment picker = waitFor(() -> (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("DialogApiFragment"));
        RecyclerView workstreams = picker.getDialog().findViewById(R.id.dialog_common_api_rv);
        // The picker's rows load asynchronously, so the RecyclerView's children are scanned on
        // each poll until one shows Service Team.
        View serviceTeam = waitFor(() -> {
            for (int i = 0; i < workstreams.getChildCount(); i++) if (shows(workstreams.getChildAt(i), "Service Team")) return workstreams.getChildAt(i);
            return null;
        });
        click(serviceTeam.findViewById(R.id.item_common_api_tv));
        // Done confirms the choice, after which the form lists Service Team under its workstream
        // selection.
        click(picker.getDialog().findViewById(R.id.dialog_common_api_tv_done));
        waitFor(() -> shows(main.findViewById(R.id.new_announcement_rv_WorkstreamSelection), "Service Team"));

        click(main.findViewById(R.id.new_announcement_rl_post));
        waitFor(() -> "Announcement posted.".equals(ShadowToast.getTextOfLatestToast()));
        // After posting, the form gives way to the announcements ThreadFragment listing the new
        // title.
        waitFor(() -> shownFragment(main) instanceof ThreadFragment && onScreen(main, "Bay 2 closed Friday") != null);
        // DOTALL lets the match span lines, and the lazy .*? takes the nearest urgencyLevel that
        // follows this title in the response.
        Matcher posted = Pattern.compile("\"title\":\"Bay 2 closed Friday\".*?\"urgencyLevel\":\"(\\d)\"", Pattern.DOTALL).matcher(call(CURRENT));
        assertTrue(posted.find());
        assertEquals("the urgent choice is sent as urgency 2", "2", posted.group(1));
        // The post also adds an entry to user 101's notification feed, reading posted an
        // announcement followed by the title.
        assertTrue(call("forumnewversion/getnotification_display_mobile?userId=101&domainId=1&offset=0&limit=10")
                .contains("posted an announcement: Bay 2 closed Friday"));
    }

    @Test
    public void anAnnouncementNeedsATitleAndAWorkstream() {
        openNewAnnouncement("102", "2");
        // The title is checked before the workstream, so an empty form reports the title first.
        // The toast is read without waiting, so this check happens at once.
        click(main.findViewById(R.id.new_announcement_rl_post));
        assertEquals("Enter a title.", ShadowToast.getTextOfLatestToast());
        ((EditText) main.findViewById(R.id.new_announcement_edTitle)).setText("Bay 2 closed Friday");
        click(main.findViewById(R.id.new_announcement_rl_post));
        assertEquals("Select a workstream.", ShadowToast.getTextOfLatestToast());
        assertTrue(shownFragment(main) instanceof NewAnnouncementFragment);
        // Neither refused tap reached the server: the resource list still lacks the title.
        assertFalse(call(CURRENT).contains("Bay 2 closed Friday"));
    }

    @Test
    public void roleOneMayReadButNotPostAnnouncements() {
        // User 103 with role 1 keeps the old-announcements item but loses the posting item.
        Menu menu = openAnnouncementsMenu("103", "1");
        assertFalse(menu.findItem(R.id.item_new_announcement).isVisible());
        assertTrue(menu.findItem(R.id.item_old_announcements).isVisible());
    }

    private void openNewAnnouncement(String userId, String roleId) {
        Menu menu = openAnnouncementsMenu(userId, roleId);
        assertTrue(menu.findItem(R.id.item_new_announcement).isVisible());
        // performIdentifierAction runs the item's handler as a tap would, without the popup being
        // shown.
        menu.performIdentifierAction(R.id.item_new_announcement, 0);
        waitFor(() -> shownFragment(main) instanceof NewAnnouncementFragment);
    }

    /** My Stuff → Announcements → the settings menu of the list. */
    private Menu openAnnouncementsMenu(String userId, String roleId) {
        signIn(userId);
        // The role is stored after signIn, overriding what sign-in set, and before startTab, so
        // the menu is built with it.
        UniversalPreferences.getInstance().put("SharedPref_roleId", roleId);
        main = startTab(2);
        click(waitFor(() -> onScreen(main, "Announcements")).findViewById(R.id.rlMyStuffMain));
        // A known announcement title is awaited so the list has loaded before its settings menu is
        // opened.
        waitFor(() -> onScreen(main, "Safety training"));
        click(main.findViewById(R.id.toolbar_thread_ivAnnounceSettings));
        // The menu is read from Robolectric's record of the latest PopupMenu rather than from the
        // screen.
        return ShadowPopupMenu.getLatestPopupMenu().getMenu();
    }
}
