/*
 * Builds a draft with NewThreadActivityTest's wizard helpers and then checks it from the My Stuff
 * tab. saveDraft signs in, opens the wizard from a workstream, fills two vehicle fields and the
 * title, then backs out through the close dialog so the thread is kept as a draft. openDrafts taps
 * the Drafts tile. Each test signs in a different user, 101 or 102, which keeps their drafts
 * apart.
 */
package com.misarel.collabtic.view.fragment;

import static com.misarel.collabtic.view.activity.NewThreadActivityTest.cell;
import static com.misarel.collabtic.view.activity.NewThreadActivityTest.next;
import static com.misarel.collabtic.view.activity.NewThreadActivityTest.pick;
import static com.misarel.collabtic.view.activity.NewThreadActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.activity.NewThreadActivity;
import com.misarel.collabtic.view.activity.NewThreadActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


/** Drafts of the seed domain (display type "2", kept in Firebase): a thread left unfinished is listed, resumed, swiped away. */
@RunWith(RobolectricTestRunner.class)
public class DraftFragmentTest extends AppTestSupport {

    /** Starts a thread from the Powertrain workstream, fills the vehicle and the title, and leaves it with "Save Draft". */
    private static MainActivity saveDraft(String userId, String title) {
        signIn(userId);
        MainActivity main = startTab(1);
        NewThreadActivity wizard = NewThreadActivityTest.openFromWorkstream(main);
        pick(wizard, "Make", "Ford");
        pick(wizard, "Model", "F-150");
        next(wizard, "Title");
        type(wizard, "Title", R.id.dynamic_edit_item_et, title);
        click(wizard.findViewById(R.id.activity_new_thread_iv_back));
        // This button of the close dialog leaves the wizard, as isFinishing confirms, with the
        // thread kept as a draft.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.linearLayoutCloseThreadNo));
        assertTrue(wizard.isFinishing());
        return main;
    }

    /** The Drafts tile of the My Stuff tab. */
    private static void openDrafts(MainActivity main) {
        click(waitFor(() -> onScreen(main, "Drafts")).findViewById(R.id.rlMyStuffMain));
        waitFor(() -> shownFragment(main) instanceof DraftFragment);
    }

    @Test
    public void anUnfinishedThreadIsListedUnderDraftsAndResumes() {
        MainActivity main = saveDraft("101", "Coolant leak at the water pump");
        click(main.bottombar.getTabAtPosition(2));
        // The tile's count is polled until it reads 1, the one draft saved, because it can update
        // after the tab first shows.
        waitFor(() -> {
            View tile = onScreen(main, "Drafts");
            return tile != null && "1".contentEquals(((TextView) tile.findViewById(R.id.tvMyStuffCount)).getText());
        });
        openDrafts(main);
        View row = waitFor(() -> onScreen(main, "Coolant leak at the water pump"));
        // The row shows the vehicle fields filled in the wizard along with the title.
        assertTrue(shows(row, "Ford") && shows(row, "F-150"));

        click(row.findViewById(R.id.item_draft_rl));
        // Tapping a draft starts NewThreadActivity, and open builds it from that intent so the
        // restored fields can be read.
        NewThreadActivity wizard = NewThreadActivityTest.open(nextStartedActivity());
        // The model cell must be restored before the wizard pages on to the title step, whose text
        // field must hold the saved title.
        waitFor(() -> shows(cell(wizard, "Model"), "F-150"));
        next(wizard, "Title");
        assertEquals("Coolant leak at the water pump",
                ((EditText) cell(wizard, "Title").findViewById(R.id.dynamic_edit_item_et)).getText().toString());
    }

    @Test
    public void swipingADraftAwayDeletesIt() {
        MainActivity main = saveDraft("102", "Door chime stays on");
        click(main.bottombar.getTabAtPosition(2));
        openDrafts(main);
        // The list is filled twice, by the first read and then by the live observer's answer; a swipe under way when
        // the second adapter arrives is dropped by ItemTouchHelper, so the user swipes again.
        for (int i = 0; i < 3 && onScreen(main, "No drafts") == null; i++) {
            // waitFor is used inside the loop because a row can be absent for a moment while the
            // list is being refilled.
            swipeLeft(waitFor(() -> onScreen(main, "Door chime stays on")));
        }

        // After at most three swipes, the empty message must show and the row must be gone.
        waitFor(() -> onScreen(main, "No drafts"));
        assertNull(onScreen(main, "Door chime stays on"));
        // Leaving Drafts and opening it again reads the list anew, which shows the deletion was
        // stored and not only removed from the adapter.
        click(main.findViewById(R.id.toolbar_common_iv_back));
        openDrafts(main);
        waitFor(() -> onScreen(main, "No drafts"));
    }
}
