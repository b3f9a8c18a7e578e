/*
 * Exercises the GTS run screen end to end against the test server. startNoCrank signs in as user
 * 101, opens Electrical's GTS tile, checks the no-crank procedure's overview, enters a frame
 * number and builds GtsActivity from the intent the start button recorded. The run tests act on
 * step rows found by their text and confirm persistence by reading the procedure detail endpoint
 * through call(DETAIL). The search test stays on the list and idles the main looper so the delayed
 * filtering runs.
 */
package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.view.activity.GtsActivity;
import com.misarel.collabtic.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * A workstream's guided troubleshooting (its GTS tile): its procedures, search, a procedure's overview, and a run started
 * from it: a reading saved, a check result set, each step in turn, finishing.
 */
@RunWith(RobolectricTestRunner.class)
public class GtsFragmentTest extends AppTestSupport {

    /**
     * Procedure detail request for procedure 701 as user 101 in domain 1. Its JSON carries saved
     * step values and the run's current position, which the tests match as plain text.
     */
    private static final String DETAIL = "Gts/GetGTSProcedureDetailView?apiKey=dG9wZml4MTIz&userId=101&domainId=1&procedureId=701";

    @Test
    public void procedureOverviewStartsARunWhoseReadingIsSaved() {
        GtsActivity gts = startNoCrank();
        // The row showing the input label comes back from waitFor, so later lookups are scoped to
        // that step's view.
        View step = waitFor(() -> onScreen(gts, "Battery voltage:"));
        assertEquals("Step 1 of 3", text(gts, R.id.activity_gts_tv_step));

        // The first child of the step's inputs container is the tappable reading; tapping it opens
        // the input dialog, fetched below as the latest dialog.
        click(((ViewGroup) step.findViewById(R.id.item_gts_step_ll_inputs)).getChildAt(0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_gts_input_et)).setText("12.6");
        click(dialog.findViewById(R.id.dialog_gts_input_ll_save));
        // The row's label gains the value and its unit (12.6 V) only after the save completes, so
        // the server is checked after this wait.
        waitFor(() -> onScreen(gts, "Battery voltage: 12.6 V"));
        // This is a plain-text match on JSON, so the value must be stored as the string "12.6",
        // not as a number.
        assertTrue(call(DETAIL).contains("\"userActionValue\":\"12.6\""));
    }

    @Test
    public void resultThenNextWalksStepsAndFinishEndsTheRun() {
        GtsActivity gts = startNoCrank();
        TextView result = waitFor(() -> onScreen(gts, "Select result")).findViewById(R.id.item_gts_step_tv_result);
        click(result);
        // The result picker is an AppCompat AlertDialog. Its first item is clicked through
        // performItemClick, after which the step's result text must read Done.
        ListView options = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        options.performItemClick(options.getChildAt(0), 0, 0);
        waitFor(() -> "Done".contentEquals(((TextView) onScreen(gts, "Check battery voltage")
                .findViewById(R.id.item_gts_step_tv_result)).getText()));

        // Each Next advances one step and the counter reads n of 3. On the last step the button's
        // label becomes Finish, so the third tap ends the run instead of advancing.
        click(gts.findViewById(R.id.activity_gts_tv_next));
        waitFor(() -> "Step 2 of 3".equals(text(gts, R.id.activity_gts_tv_step)));
        click(gts.findViewById(R.id.activity_gts_tv_next));
        waitFor(() -> "Step 3 of 3".equals(text(gts, R.id.activity_gts_tv_step)));
        assertEquals("Finish", text(gts, R.id.activity_gts_tv_next));

        click(gts.findViewById(R.id.activity_gts_tv_next));
        // Finishing closes the run screen itself, so the test waits for isFinishing rather than
        // for another screen.
        waitFor(gts::isFinishing);
        assertTrue("a finished run starts over", call(DETAIL).contains("\"currentProcessId\":1"));
    }

    @Test
    public void searchNarrowsProceduresAndNoMatchShowsEmptyState() {
        signIn("101");
        MainActivity main = openTile(startTab(1), "Service Team", "GTS");
        waitFor(() -> onScreen(main, "Coolant leak check"));

        ((EditText) main.findViewById(R.id.frag_gts_et_search)).setText("coolant");
        // Idling the looper for a second lets the delayed filtering run before the list is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> onScreen(main, "No-crank diagnosis") == null);
        assertTrue(onScreen(main, "Coolant leak check") != null);

        ((EditText) main.findViewById(R.id.frag_gts_et_search)).setText("gearbox");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A query that matches nothing shows the no-data view rather than an empty list.
        waitFor(() -> main.findViewById(R.id.frag_gts_tv_no_data).getVisibility() == View.VISIBLE);
    }

    /** Electrical's GTS tile, No-crank diagnosis's overview, its start with a frame number: the run screen the app starts. */
    private static GtsActivity startNoCrank() {
        signIn("101");
        MainActivity main = openTile(startTab(1), "Electrical", "GTS");
        View noCrank = waitFor(() -> onScreen(main, "No-crank diagnosis"));
        assertNull("702 is not in Electrical", onScreen(main, "Coolant leak check"));

        click(noCrank.findViewById(R.id.item_gts_rl_main));
        waitFor(() -> shownFragment(main) instanceof GtsDetailFragment
                && "No-crank diagnosis".contentEquals(((TextView) main.findViewById(R.id.frag_gts_detail_tv_title)).getText()));
        // The overview counts the procedure's three steps, which the run later shows as Step 1 of
        // 3 through Step 3 of 3.
        assertEquals("3 steps", text(main, R.id.frag_gts_detail_tv_info));
        assertTrue(shows(main.findViewById(R.id.frag_gts_detail_ll_steps), "Check battery voltage"));

        ((EditText) main.findViewById(R.id.frag_gts_detail_et_frame_no)).setText("1FTFW1E50KFA00001");
        click(main.findViewById(R.id.frag_gts_detail_tv_start));
        // Robolectric records started activities instead of running them. The intent is therefore
        // captured, checked for the frame number extra KEY_FRAME_NO, and built into the activity
        // by hand.
        Intent run = nextStartedActivity();
        assertEquals(GtsActivity.class.getName(), run.getComponent().getClassName());
        assertEquals("1FTFW1E50KFA00001", run.getStringExtra("KEY_FRAME_NO"));
        return Robolectric.buildActivity(GtsActivity.class, run).setup().visible().get();
    }
}
