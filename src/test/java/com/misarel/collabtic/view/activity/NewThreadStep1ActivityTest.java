/*
 * Robolectric tests that drive the legacy new-thread wizard screen by screen and check the outcome
 * on the test server. Each screen is built from the intent the previous one started, through next,
 * so extras carried between steps reach the following screen as they would on a device. Choices
 * are made through the screens' own pickers and dialogs: pick for the list fields, workstreamBox
 * for step 1's workstream dialog, and popup for the closing message. Because lists and answers
 * arrive asynchronously, the helpers are retried through waitFor until they produce a value.
 * Posted threads are then read back with api or call.
 */
package com.misarel.collabtic.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.database.AppDatabase;
import com.misarel.collabtic.database.entities.NewThreadDraftEntity;
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.fragment.ThreadSearchFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Executors;

/**
 * The legacy three-step wizard. Drafts of a domain whose display type is not "2" are kept in the local database and
 * resume here from My Stuff > Drafts; the seed domain is of type "2", so that test turns the user into one of another
 * type once the home screen (started as the launcher starts it, so built once) has stored the type from both its
 * profile answers (the first load's, and the empty feed's that shows the welcome), and keeps the draft through the
 * app's DAO, as step 1 keeps it.
 * Editing here is offered only by ThreadDetailsFragmentNew, which nothing in the app opens: those tests build its intent.
 */
@RunWith(RobolectricTestRunner.class)
public class NewThreadStep1ActivityTest extends AppTestSupport {

    /** Sam's thread 801, opened in step 1 the way ThreadDetailsFragmentNew's edit does. */
    private NewThreadStep1Activity openStep1() {
        // User 103 opens the edit; its extras are the ones the edit passes, with the draft flag
        // false so step 1 does not treat it as a resumed draft.
        signIn("103");
        WorkstreamDatum workstream = new WorkstreamDatum();
        workstream.setWorkstreamId("2");
        workstream.setWorkstreamName("Powertrain");
        ArrayList<WorkstreamDatum> selected = new ArrayList<>();
        selected.add(workstream);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewThreadStep1Activity.class)
                .putExtra("thread_id", "801").putParcelableArrayListExtra("selectedWorkstreamList", selected)
                .putExtra("thread_type", "thread").putExtra("KEY_NEW_THREAD_DRAFT", false);
        return Robolectric.buildActivity(NewThreadStep1Activity.class, intent).setup().visible().get();
    }

    /** The edit's steps one and two (Toyota Tacoma), then step three with its title and description filled in. */
    private NewThreadStep3Activity tacomaEditOnStepThree() {
        // Steps one and two pass the edit's extras on through next, so step three still posts
        // against thread 801.
        click(openStep1().findViewById(R.id.btnNext));
        NewThreadStep2Activity step2 = next(NewThreadStep2Activity.class);
        pick(step2.findViewById(R.id.editText_Make_Spinner), "Toyota");
        pick(step2.findViewById(R.id.editText_model_Spinner), "Tacoma");
        click(step2.findViewById(R.id.btn_continue));
        NewThreadStep3Activity step3 = next(NewThreadStep3Activity.class);
        ((EditText) step3.findViewById(R.id.editText_Title)).setText("Misfire at idle on the Tacoma");
        ((EditText) step3.findViewById(R.id.editTextDescription)).setText("Cylinder 3 misfires when warm.");
        return step3;
    }

    /**
     * Shared by every step change: it consumes the last started intent, so each call must follow
     * exactly one screen start.
     */
    private static <T extends Activity> T next(Class<T> type) {
        Intent intent = nextStartedActivity();
        // Checking the class name makes the test fail at the step where the wizard goes somewhere
        // unexpected, not later on a missing view.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /** Taps the list field, waits for its picker and taps the entry. */
    private static void pick(EditText field, String entry) {
        // The dialog showing before the tap is remembered so that only a newer dialog counts as
        // the picker; otherwise the model pick could grab the make picker left over from the
        // previous pick.
        Dialog before = ShadowDialog.getLatestDialog();
        click(field);
        AlertDialog picker = (AlertDialog) waitFor(() -> ShadowDialog.getLatestDialog() != before ? ShadowDialog.getLatestDialog() : null);
        ListView list = picker.getListView();
        // Items are compared through String.valueOf, so an adapter holding non-string items still
        // matches by its shown text.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (entry.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(null, i, i);
                // Idling the main looper runs whatever the item click posted, so the field shows
                // the chosen entry before it is checked.
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(entry, field.getText().toString());
                return;
            }
        // Reached only when no entry's text matched; the picker is left open.
        throw new AssertionError("no " + entry + " in the picker");
    }

    /** The message of the popup that ends the wizard. */
    private static String popup() {
        return waitFor(() -> {
            Dialog popup = ShadowDialog.getLatestDialog();
            // Returns null while no dialog is showing or the latest one has no message view, which
            // keeps waitFor polling until the closing popup appears.
            TextView message = popup != null && popup.isShowing() ? popup.findViewById(R.id.item_thread_initial_popup_tvMessage) : null;
            return message != null ? message.getText().toString() : null;
        });
    }

    /** Taps Select workstream in step 1 (again while the list is loading) and answers the dialog's box for the workstream. */
    private static CheckBox workstreamBox(NewThreadStep1Activity step1, String name) {
        return waitFor(() -> {
            // Each attempt opens the dialog afresh; while the workstreams are still loading the
            // box is missing, so the dialog is cancelled and the next attempt sees the loaded
            // list.
            click(step1.findViewById(R.id.tvSelectWorkstream));
            ViewGroup boxes = ShadowDialog.getLatestDialog().findViewById(R.id.llCheckBoxList);
            for (int i = 0; i < boxes.getChildCount(); i++)
                if (name.contentEquals(((CheckBox) boxes.getChildAt(i)).getText())) return (CheckBox) boxes.getChildAt(i);
            click(ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel));
            return null;
        });
    }

    private static String names(JSONArray workstreams) throws Exception {
        JSONArray names = new JSONArray();
        // Only the names are kept, in order: a list holding one workstream named Powertrain
        // becomes ["Powertrain"], so the assertion ignores ids and other fields.
        for (int i = 0; i < workstreams.length(); i++) names.put(workstreams.getJSONObject(i).getString("workstreamName"));
        return names.toString();
    }

    @Test
    public void aResumedDraftPostsToItsWorkstreamWithItsTimeAndHomeSearchStillOpens() throws Exception {
        signIn("101");
        NewThreadDraftEntity draft = new NewThreadDraftEntity();
        WorkstreamDatum workstream = new WorkstreamDatum();
        workstream.setWorkstreamId("2");
        workstream.setWorkstreamName("Powertrain");
        draft.setWorkstreamList(Collections.singletonList(workstream));
        draft.setThreadType("share");
        draft.setCreatedDate("Mar 05, 2024, 02:07:09 PM");
        draft.setTitle("Coolant leak at the water pump");
        // The insert runs on a separate thread and get() blocks until it ends, so the draft is
        // stored before the home screen is started and its Drafts list is loaded.
        Executors.newSingleThreadExecutor().submit(() -> AppDatabase.Companion.getInstance().getNewThreadDraftDao().insertDraft(draft)).get();
        MainActivity main = startMain(new Intent());
        waitFor(() -> UniversalPreferences.getInstance().get("SharedPref_SearchPriorityCount", -1) != -1
                && onScreen(main, "Welcome Alex Morgan") != null);
        // Set only after both waits hold; written earlier, it would be overwritten when the
        // profile answers store the type again.
        UniversalPreferences.getInstance().put("SharedPref_DisplayType", "1");

        // Tab 2 leads to the Drafts entry, whose item resumes the draft in step 1.
        click(main.bottombar.getTabAtPosition(2));
        click(waitFor(() -> onScreen(main, "Drafts")).findViewById(R.id.rlMyStuffMain));
        click(waitFor(() -> onScreen(main, "Coolant leak at the water pump")).findViewById(R.id.item_draft_rl));
        NewThreadStep1Activity step1 = next(NewThreadStep1Activity.class);
        // Ticking a second workstream and cancelling must leave the draft with only its own
        // workstream, which the server check later confirms.
        click(workstreamBox(step1, "Electrical"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel));
        assertFalse("Cancel undoes the tick", workstreamBox(step1, "Electrical").isChecked());
        // workstreamBox leaves its dialog open, so it is cancelled before Next.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel));
        click(step1.findViewById(R.id.btnNext));
        NewThreadStep2Activity step2 = next(NewThreadStep2Activity.class);
        pick(step2.findViewById(R.id.editText_Make_Spinner), "Ford");
        pick(step2.findViewById(R.id.editText_model_Spinner), "F-150");
        click(step2.findViewById(R.id.btn_continue));
        NewThreadStep3Activity step3 = next(NewThreadStep3Activity.class);
        // The title comes from the draft and is filled in after step 3 opens, so it is awaited
        // rather than read at once.
        waitFor(() -> "Coolant leak at the water pump".contentEquals(((EditText) step3.findViewById(R.id.editText_Title)).getText()));
        ((EditText) step3.findViewById(R.id.editTextDescription)).setText("Coolant drips from the weep hole.");
        ((EditText) step3.findViewById(R.id.editTextFixforProblem)).setText("Replaced the pump seal.");
        // The hours list is reopened until it holds more than 12 entries, because position 12 is
        // tapped: "12 Hours" there becomes hour_select_thread "12" on the server.
        ListView hours = waitFor(() -> {
            click(step3.findViewById(R.id.linearLayoutHours));
            ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listViewSharedFix);
            return list != null && list.getCount() > 12 ? list : null;
        });
        assertEquals("12 Hours", hours.getItemAtPosition(12));
        hours.performItemClick(null, 12, 12);
        click(step3.findViewById(R.id.linearLayoutMinutes));
        ListView minutes = ShadowDialog.getLatestDialog().findViewById(R.id.listViewSharedFix);
        // Minutes are chosen by text, not position, so the test does not depend on that list's
        // order.
        for (int i = 0; i < minutes.getCount(); i++)
            if ("5 Minutes".equals(minutes.getItemAtPosition(i))) minutes.performItemClick(null, i, i);
        click(step3.findViewById(R.id.new_thread3_ll_post));

        assertEquals("Your fix has been Posted..", popup());
        // The thread is looked up by its title; the first match must carry the chosen hours and
        // minutes and only the draft's workstream.
        JSONObject thread = api("search/threadwithfilter", "apiKey", "dG9wZml4MTIz", "userId", "101", "domainId", "1",
                "searchText", "Coolant leak at the water pump").getJSONObject("data").getJSONArray("thread").getJSONObject(0);
        assertEquals("12", thread.getString("hour_select_thread"));
        assertEquals("5", thread.getString("min_select_thread"));
        assertEquals("[\"Powertrain\"]", names(thread.getJSONArray("WorkstreamsList")));
        // After the wizard, home's search field must still open the search screen.
        click(main.bottombar.getTabAtPosition(0));
        click(waitFor(() -> main.findViewById(R.id.editTextNotificationSearch)));
        assertTrue(waitFor(() -> shownFragment(main) instanceof ThreadSearchFragment));
        // The posted thread is then opened from the workstream's thread list to check how it
        // shows.
        MainActivity fix = openTile(startTab(1), "Powertrain", "Threads");
        click(waitFor(() -> onScreen(fix, "Coolant leak at the water pump")).findViewById(R.id.item_thread_ll_main));
        waitFor(() -> { // the shared fix is posted closed: its closing line carries a date
            View closed = onScreen(fix, "Thread Closed on ");
            return closed != null && visibleText(closed).stream().anyMatch(t -> t.matches("Thread Closed on [A-Z][a-z]{2} \\d{2}, \\d{4} \\d{1,2}:\\d{2} [AP]M"));
        });
    }

    @Test
    public void editingThroughTheThreeStepsUpdatesTheThread() throws Exception {
        NewThreadStep3Activity step3 = tacomaEditOnStepThree();
        click(step3.findViewById(R.id.new_thread3_ll_post));

        // Posting is asynchronous, so the details are polled until the new title is there before
        // the make and model are checked.
        waitFor(() -> call("forum/getthreaddetails?api_key=dG9wZml4MTIz&user_id=101&thread_id=801").contains("Misfire at idle on the Tacoma"));
        String thread = call("forum/getthreaddetails?api_key=dG9wZml4MTIz&user_id=101&thread_id=801");
        assertTrue(thread, thread.contains("Toyota") && thread.contains("Tacoma"));
        // The closing popup must say the thread was edited, not posted.
        assertEquals("Your thread edited successfully...", popup());
    }

    @Test
    public void editPostedWithTheServerDownGivesThePostButtonBack() {
        NewThreadStep3Activity step3 = tacomaEditOnStepThree();
        // The server stops only after step 3 is built, so every step before it loads; just the
        // post fails.
        server.stop();
        click(step3.findViewById(R.id.new_thread3_ll_post));

        // A failed post must enable the post button again and hide the progress bar, so the user
        // can retry.
        waitFor(() -> step3.findViewById(R.id.new_thread3_ll_post).isEnabled()
                && step3.findViewById(R.id.new_thread_ProgressBar).getVisibility() == View.GONE);
    }

    @Test
    public void stepTwoNeedsAMakeAndAModel() {
        click(openStep1().findViewById(R.id.btnNext));
        NewThreadStep2Activity step2 = next(NewThreadStep2Activity.class);
        // Opening the model picker before a make is chosen is refused with a toast.
        click(step2.findViewById(R.id.editText_model_Spinner));
        assertEquals("Please select a make", ShadowToast.getTextOfLatestToast());
        click(step2.findViewById(R.id.btn_continue));
        assertEquals("Please select make and model", ShadowToast.getTextOfLatestToast());
        // next already consumed step 2's intent, so null here means Continue started nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void stepThreeNeedsATitle() {
        click(openStep1().findViewById(R.id.btnNext));
        NewThreadStep2Activity step2 = next(NewThreadStep2Activity.class);
        pick(step2.findViewById(R.id.editText_Make_Spinner), "Ford");
        pick(step2.findViewById(R.id.editText_model_Spinner), "F-150");
        click(step2.findViewById(R.id.btn_continue));
        NewThreadStep3Activity step3 = next(NewThreadStep3Activity.class);
        ((EditText) step3.findViewById(R.id.editTextDescription)).setText("No title given.");
        click(step3.findViewById(R.id.new_thread3_ll_post));
        // The description alone is not enough: posting without a title is refused with a toast.
        assertEquals("Title should not be empty", ShadowToast.getTextOfLatestToast());
    }
}
