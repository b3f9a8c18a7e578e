/*
 * Exercises EscalationDetailActivity after escalate() has stored an escalation of thread 801 from
 * user 101 to manager 102. openDetail reaches the screen through the escalations list, switching
 * to the completed ones first when asked. It is left package-visible, together with TITLE, for
 * EscalationFormViewActivityTest. The tests compare the screen with the server record read back
 * through call, and one test pins the JVM's default time zone to check how open days are counted.
 */
package com.misarel.collabtic.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.view.fragment.EscalationFragment;
import com.misarel.collabtic.view.fragment.EscalationFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.TimeZone;

/** Working an escalation from its row in My Stuff → Escalations: its open days, completing it with notes, adding (after a Clear) and removing users. */
@RunWith(RobolectricTestRunner.class)
public class EscalationDetailActivityTest extends AppTestSupport {
    static final String TITLE = "Intermittent misfire at idle";
    /**
     * The due date is worked out per test instance, always four days after the run, so it never
     * falls in the past. It goes to the server as yyyy-MM-dd through toString, while the screen
     * shows MM-dd-yyyy.
     */
    private final LocalDate due = LocalDate.now().plusDays(4);

    @Test
    public void detailShowsTheEscalationAndCompletingItNeedsNotes() {
        escalate();
        // This reply from user 102 becomes the most recent chat line that the detail shows, along
        // with its sender's name and time.
        api("forum/AddEscalationChat", "apiKey", "dG9wZml4MTIz", "domainId", "1", "threadId", "801", "userId", "102",
                "content", "Check the coil packs");
        EscalationDetailActivity detail = openDetail("101", false);
        waitFor(() -> TITLE.equals(text(detail, R.id.esDetail_thread_tv_thread_title)));
        assertEquals("Due date: " + due.format(DateTimeFormatter.ofPattern("MM-dd-yyyy")), text(detail, R.id.esDetail_form_tv_due_date));
        assertEquals("Check the coil packs", text(detail, R.id.esDetail_chat_tv_msg));
        assertEquals("Jordan Lee", text(detail, R.id.layout_profile2_tv_user_name));
        assertFalse("the recent reply shows its time", text(detail, R.id.layout_profile2_tv_date).isEmpty());

        // The first tap on the complete row only reveals the notes panel. The complete button
        // inside that panel is what sends.
        click(detail.findViewById(R.id.esDetail_complete_rl));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.esDetail_rl_complete_notes).getVisibility());
        click(detail.findViewById(R.id.esDetail_esc_complete_rl_complete));
        // Empty notes are refused with a toast, and the screen stays open.
        assertEquals("Please enter notes", ShadowToast.getTextOfLatestToast());
        ((TextView) detail.findViewById(R.id.esDetail_esc_complete_et_notes)).setText("Replaced coil pack 3");
        click(detail.findViewById(R.id.esDetail_esc_complete_rl_complete));
        // The screen finishes only after the completion call succeeds, so isFinishing is waited
        // for rather than read at once.
        waitFor(detail::isFinishing);
        assertEquals("Escalation Completed Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue("the list switches to completed escalations", EscalationFragment.bCallCompletedEscalation);
        // This static flag outlives the test and is shared across the JVM, so it is reset before
        // it can reach later tests.
        EscalationFragment.bCallCompletedEscalation = false;
        String now = call("forum/getEscalateThreadsDetailAPI", "apiKey", "dG9wZml4MTIz", "domainId", "1", "threadId", "801", "userId", "101");
        assertTrue(now, now.contains("\"completedNotes\":\"Replaced coil pack 3\""));
    }

    @Test
    public void addedUserJoinsTheEscalationAndCanBeRemovedAgain() {
        escalate();
        EscalationDetailActivity detail = openDetail("101", false);
        // Waiting for the manager to appear in the strip proves the escalated users have loaded
        // before the add icon is used.
        waitFor(() -> inStrip(detail, "Jordan Lee"));

        click(detail.findViewById(R.id.esDetail_user_iv_add_user));
        // The lambda returns the dialog only once it holds the user list, so any earlier dialog is
        // ignored and waitFor keeps trying.
        Dialog picker = waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_esc_user_list_rvDirectory) != null ? ShadowDialog.getLatestDialog() : null);
        RecyclerView users = picker.findViewById(R.id.dialog_esc_user_list_rvDirectory);
        // Only the RecyclerView's laid-out children are searched, so the wanted user must be among
        // the rows already on screen.
        View sam = waitFor(() -> {
            for (int i = 0; i < users.getChildCount(); i++) if (shows(users.getChildAt(i), "Sam Rivera")) return users.getChildAt(i);
            return null;
        });
        CheckBox tick = sam.findViewById(R.id.item_dialog_esc_user_list_checkBox);
        click(tick);
        click(picker.findViewById(R.id.dialog_esc_user_list_ll_clear));
        // The wait lets the list rebind after Clear before isChecked is read. Reading it earlier
        // could still see the old tick.
        waitFor(() -> !tick.isLayoutRequested());
        assertFalse("Clear takes the tick off", tick.isChecked());
        // The user is ticked again after Clear, so Add sends exactly this one user.
        click(tick);
        click(picker.findViewById(R.id.dialog_esc_user_list_ll_add));
        waitFor(() -> inStrip(detail, "Sam Rivera"));
        // The server's name search marks a user added to this escalation with isSelected 1.
        assertTrue(call("forum/EscalationUsersList", "apiKey", "dG9wZml4MTIz", "domainId", "1", "threadId", "801", "userId", "101",
                "searchText", "Sam").contains("\"isSelected\":1"));

        click(inStrip(detail, "Jordan Lee").findViewById(R.id.item_profile_ll_ProfileClick));
        Dialog manager = ShadowDialog.getLatestDialog();
        // The manager's user dialog hides the remove row, so the person escalated to cannot be
        // taken off.
        assertEquals("the manager it was escalated to stays", View.GONE, manager.findViewById(R.id.dialog_esc_user_rl_remove).getVisibility());
        click(manager.findViewById(R.id.dialog_esc_user_iv_close));

        click(inStrip(detail, "Sam Rivera").findViewById(R.id.item_profile_ll_ProfileClick));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_esc_user_rl_remove));
        waitFor(() -> inStrip(detail, "Sam Rivera") == null);
        // After removal, the same search reports isSelected 0, so the removal reached the server
        // and not just the strip.
        assertTrue(call("forum/EscalationUsersList", "apiKey", "dG9wZml4MTIz", "domainId", "1", "threadId", "801", "userId", "101",
                "searchText", "Sam").contains("\"isSelected\":0"));
    }

    @Test
    public void completedEscalationShowsItsNotesAndTakesNoChanges() {
        escalate();
        // The manager completes the escalation through the API before the screen opens, so the
        // detail loads in its completed state.
        api("forum/completeEscalationAPI", "apiKey", "dG9wZml4MTIz", "domainId", "1", "threadId", "801", "userId", "102",
                "description", "Coil pack replaced");
        EscalationDetailActivity detail = openDetail("101", true);
        waitFor(() -> "Coil pack replaced".equals(text(detail, R.id.esDetail_complete_tv_notes)));
        assertEquals("Escalation Completed Notes", text(detail, R.id.esDetail_complete_tv_complete));
        assertTrue(text(detail, R.id.esDetail_tv_thread_escalated).startsWith("Escalation completed on "));
        assertEquals(View.GONE, detail.findViewById(R.id.esDetail_user_iv_add_user).getVisibility());
        click(detail.findViewById(R.id.esDetail_complete_rl));
        // Once completed, tapping the complete row no longer opens the notes panel.
        assertEquals(View.GONE, detail.findViewById(R.id.esDetail_rl_complete_notes).getVisibility());
    }

    /** Thread 801 started at 14:10 UTC on 2024-05-02: 23:40 that day in Adelaide, in its standard time (its DST runs October to April). */
    @Test
    public void openDaysCountFromTheLocalDayTheThreadStarted() {
        // The default zone is JVM-wide, so the old value is saved here and put back in finally.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Australia/Adelaide"));
        try {
            escalate();
            EscalationDetailActivity detail = openDetail("101", false);
            // Both ends of the count are local dates in the pinned zone, so it counts calendar
            // days. The offset is +9:30, so 14:10 UTC falls at 23:40 local. A start after 14:30
            // UTC would land on the next local day and count one day fewer.
            long days = ChronoUnit.DAYS.between(LocalDate.of(2024, 5, 2), LocalDate.now(ZoneId.of("Australia/Adelaide")));
            waitFor(() -> TITLE.equals(text(detail, R.id.esDetail_thread_tv_thread_title)));
            assertEquals("OPEN " + days + " Days", text(detail, R.id.layout_profile_tv_esc_label));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** User 101 escalates Sam's thread 801 to manager 102. */
    private void escalate() {
        // escalationStatus 1, with the due date as the deadline, is the open escalation that every
        // test here starts from.
        api("forum/SaveEscalationForm", "apiKey", "dG9wZml4MTIz", "domainId", "1", "threadId", "801", "userId", "101",
                "userManagerId", "102", "escalationNotes", "Misfire persists", "dateDeadline", due.toString(), "escalationStatus", "1");
    }

    /** My Stuff → Escalations (→ menu → completed ones), then a tap on the thread's row opens its detail. */
    static EscalationDetailActivity openDetail(String userId, boolean completed) {
        MainActivity main = EscalationFragmentTest.openEscalations(userId);
        // The completed list is reached through the menu. The popup's listener is called directly,
        // as no real menu can be tapped.
        if (completed) {
            click(main.findViewById(R.id.escalations_iv_menu));
            PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
            shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_escalation_complete));
        }
        // The row is found by its title, not its position, so other escalations in the list do not
        // matter.
        click(waitFor(() -> onScreen(main, TITLE)).findViewById(R.id.escalate_thread_rl_main));
        return Robolectric.buildActivity(EscalationDetailActivity.class, nextStartedActivity()).setup().visible().get();
    }

    /** The escalated users' strip's row on screen that shows the name (the name shows elsewhere on the screen too). */
    private static View inStrip(EscalationDetailActivity detail, String name) {
        RecyclerView strip = detail.findViewById(R.id.esDetail_user_rv);
        // Returns null when no laid-out row shows the name, which lets it serve both to find a
        // user and to confirm a removal.
        for (int i = 0; i < strip.getChildCount(); i++) if (shows(strip.getChildAt(i), name)) return strip.getChildAt(i);
        return null;
    }
}
