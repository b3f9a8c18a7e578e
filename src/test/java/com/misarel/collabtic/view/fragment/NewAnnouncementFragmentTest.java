package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** E3: a manager posts an announcement to a workstream from the announcements menu; its members then see it. */
@RunWith(RobolectricTestRunner.class)
public class NewAnnouncementFragmentTest extends AppTestSupport {
    private MainActivity main;

    @Test
    public void managerPostsAnAnnouncementThatTheWorkstreamSees() {
        openNewAnnouncement("102", "2");
        ((EditText) main.findViewById(R.id.new_announcement_edTitle)).setText("Bay 2 closed Friday");
        ((EditText) main.findViewById(R.id.new_announcement_edDescription)).setText("Lift inspection all day.");
        main.findViewById(R.id.new_announcement_tvSelectWorkstreamLabel).performClick();
        DialogFragment picker = waitFor(() -> (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("DialogApiFragment"));
        row(picker.getDialog().findViewById(R.id.dialog_common_api_rv), R.id.item_common_api_tv, "Service Team")
                .findViewById(R.id.item_common_api_tv).performClick();
        picker.getDialog().findViewById(R.id.dialog_common_api_tv_done).performClick();
        waitFor(() -> visibleText(main.findViewById(R.id.new_announcement_rv_WorkstreamSelection)).contains("Service Team"));

        main.findViewById(R.id.new_announcement_rl_post).performClick();
        waitFor(() -> "Announcement posted.".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> shownFragment(main) instanceof ThreadFragment
                && row(main.findViewById(R.id.recyclerview_Speaker), R.id.title_Speaker, "Bay 2 closed Friday") != null);
        assertTrue(api("resources/resourceList?user_id=101&domain_id=1&page_name=forum&offset=0&limit=10").contains("Bay 2 closed Friday"));
        assertTrue(api("forumnewversion/getnotification_display_mobile?userId=101&domainId=1&offset=0&limit=10")
                .contains("posted an announcement: Bay 2 closed Friday"));
    }

    @Test
    public void anAnnouncementNeedsATitleAndAWorkstream() {
        openNewAnnouncement("102", "2");
        main.findViewById(R.id.new_announcement_rl_post).performClick();
        assertEquals("Enter a title.", ShadowToast.getTextOfLatestToast());
        ((EditText) main.findViewById(R.id.new_announcement_edTitle)).setText("Bay 2 closed Friday");
        main.findViewById(R.id.new_announcement_rl_post).performClick();
        assertEquals("Select a workstream.", ShadowToast.getTextOfLatestToast());
        assertTrue(shownFragment(main) instanceof NewAnnouncementFragment);
        assertFalse(api("resources/resourceList?user_id=101&domain_id=1&page_name=forum&offset=0&limit=10").contains("Bay 2 closed Friday"));
    }

    @Test
    public void roleOneMayReadButNotPostAnnouncements() {
        Menu menu = openAnnouncementsMenu("103", "1");
        assertFalse(menu.findItem(R.id.item_new_announcement).isVisible());
        assertTrue(menu.findItem(R.id.item_old_announcements).isVisible());
    }

    private void openNewAnnouncement(String userId, String roleId) {
        Menu menu = openAnnouncementsMenu(userId, roleId);
        assertTrue(menu.findItem(R.id.item_new_announcement).isVisible());
        menu.performIdentifierAction(R.id.item_new_announcement, 0);
        waitFor(() -> shownFragment(main) instanceof NewAnnouncementFragment);
    }

    /** My Stuff → Announcements → the settings menu of the list. */
    private Menu openAnnouncementsMenu(String userId, String roleId) {
        UniversalPreferences prefs = UniversalPreferences.getInstance();
        prefs.put("_SharedUserId", userId);
        prefs.put("_SharedPref_domainId", "1");
        prefs.put("SharedPref_roleId", roleId);
        prefs.put("SharedPref_DisplayType", "2");
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().visible().get();
        main.bottombar.getTabAtPosition(2).performClick();
        waitFor(() -> row(main.findViewById(R.id.rvMyStuff), R.id.tvMyStuffTitle, "Announcements"))
                .findViewById(R.id.rlMyStuffMain).performClick();
        waitFor(() -> row(main.findViewById(R.id.recyclerview_Speaker), R.id.title_Speaker, "Safety training"));
        main.findViewById(R.id.toolbar_thread_ivAnnounceSettings).performClick();
        return ShadowPopupMenu.getLatestPopupMenu().getMenu();
    }

    /** The list row showing the text, scrolled into view as the user would, or null. */
    private static View row(View list, int textId, String text) {
        RecyclerView rv = (RecyclerView) list;
        for (int i = 0; rv != null && rv.isShown() && rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
            rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            TextView t = holder == null ? null : holder.itemView.findViewById(textId);
            if (t != null && text.contentEquals(t.getText())) return holder.itemView;
        }
        return null;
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
