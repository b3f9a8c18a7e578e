package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupMenu;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.view.activity.EscalationDetailActivity;
import com.misarel.collabtic.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

/** My Stuff → Escalations lists the user's active escalations, and completed ones from its menu. */
@RunWith(RobolectricTestRunner.class)
public class EscalationFragmentTest extends AppTestSupport {

    @Test
    public void activeListThenCompletedListFromTheMenuAndARowOpensTheDetail() {
        api("forum/SaveEscalationForm", "apiKey", "dG9wZml4MTIz", "domainId", "1", "threadId", "801", "userId", "101",
                "escalationNotes", "Misfire persists", "escalationStatus", "1");
        api("forum/SaveEscalationForm", "apiKey", "dG9wZml4MTIz", "domainId", "1", "threadId", "802", "userId", "101",
                "escalationNotes", "Drain persists", "escalationStatus", "1");
        api("forum/completeEscalationAPI", "apiKey", "dG9wZml4MTIz", "domainId", "1", "threadId", "802", "userId", "101",
                "description", "Fixed the relay");
        MainActivity main = openEscalations("101");
        waitFor(() -> onScreen(main, "Intermittent misfire at idle"));
        assertNull("a completed escalation is not active", onScreen(main, "Battery drains overnight"));
        int[] title = new int[2], list = new int[2];
        main.findViewById(R.id.escalations_tvTitle).getLocationInWindow(title);
        main.findViewById(R.id.escalations_rv).getLocationInWindow(list);
        assertTrue("the list is titled Active Escalations, above it",
                shows(main.findViewById(R.id.escalations_tvTitle), "Active Escalations") && title[1] < list[1]);

        click(main.findViewById(R.id.escalations_iv_menu));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_escalation_complete));
        click(waitFor(() -> onScreen(main, "Battery drains overnight")).findViewById(R.id.escalate_thread_rl_main));
        assertNull(onScreen(main, "Intermittent misfire at idle"));
        assertTrue(shows(main.findViewById(R.id.escalations_tvTitle), "Completed Escalations"));
        Intent detail = nextStartedActivity();
        assertEquals(EscalationDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("802", detail.getStringExtra("thread_id"));
        assertEquals(2, detail.getIntExtra("EscalationType", 0));
    }

    @Test
    public void noEscalationsShowsTheServerMessage() {
        MainActivity main = openEscalations("101");
        waitFor(() -> onScreen(main, "No active escalations"));
    }

    /** Signs the user in, opens the My Stuff tab and taps its Escalations row. */
    public static MainActivity openEscalations(String userId) {
        signIn(userId);
        MainActivity main = startTab(2);
        click(waitFor(() -> onScreen(main, "Escalations")).findViewById(R.id.rlMyStuffMain));
        waitFor(() -> shownFragment(main) instanceof EscalationFragment);
        return main;
    }
}
