/*
 * Tests the thread screen for thread 801 and its seeded reply, opened through openThread as
 * different users. Replying goes through the send icon and then a sheet that chooses plain reply
 * or confirm fix. A draft test leaves with text typed and comes back through the list. Edit and
 * escalate start new activities, which are built here from the recorded intent. threadMenu,
 * clickInDialog and sheet are public static so other thread tests can reuse them, and
 * threadOnServer reads the stored thread back to check each change.
 */
package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.view.activity.EscalationFormActivity;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.activity.NewThreadActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** The thread screen (ThreadContentFragment): reading a thread and its replies, replying, a fix, a kept draft, editing, escalating. */
@RunWith(RobolectricTestRunner.class)
public class ThreadContentFragmentTest extends AppTestSupport {
    /** Thread 801 by Sam (103), with reply 851 by Jordan (102). */
    public static final String TITLE = "Intermittent misfire at idle";
    /**
     * The text of that reply, used to find its row on screen.
     */
    public static final String REPLY = "Swap coil 3 with coil 1 and see if the misfire moves.";

    /** The thread screen's menu (toolbar), as it pops up. */
    public static Menu threadMenu(MainActivity main) {
        // Clicking the toolbar menu icon builds a popup; the latest popup menu is the one just
        // opened.
        click(main.findViewById(R.id.toolbar_common_iv_menu));
        return ShadowPopupMenu.getLatestPopupMenu().getMenu();
    }

    /** Clicks the view of that id in the dialog now showing it (a sheet or a confirmation). */
    public static void clickInDialog(int id) {
        // Waits until the latest dialog is showing and contains the id, so a click never lands on
        // a dialog that is closing or one that is still opening.
        Dialog dialog = waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(id) != null ? d : null;
        });
        click(dialog.findViewById(id));
    }

    /** The view of the bottom sheet of that type now showing (it has its own window), or null. */
    public static View sheet(MainActivity main, Class<? extends Fragment> type) {
        // Scans the attached fragments for one of the type that is added and has a view; the first
        // match's view is returned.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (type.isInstance(f) && f.isAdded() && f.getView() != null) return f.getView();
        return null;
    }

    @Test
    public void threadShowsContentAndRepliesAndTakesANewReply() throws Exception {
        signIn("101");
        MainActivity main = openThread(TITLE);
        // The seeded reply must be on screen before the new one is typed.
        waitFor(() -> onScreen(main, REPLY));

        ((EditText) main.findViewById(R.id.frag_thread_det_et_reply)).setText("Coil 3 was cracked, replaced it.");
        click(main.findViewById(R.id.frag_thread_det_reply_iv_send));
        // With text present, send opens the owner-fix sheet; its reply option posts a plain reply.
        clickInDialog(R.id.dialog_owner_fix_tv_reply);

        EditText field = main.findViewById(R.id.frag_thread_det_et_reply);
        // The field empties and the new row appears only after the post goes through.
        waitFor(() -> field.length() == 0 && onScreen(main, "Coil 3 was cracked, replaced it.") != null);
        // The seeded reply plus the new one give a comment count of 2.
        assertEquals(2, threadOnServer().getInt("comment"));
    }

    @Test
    public void emptyReplyIsRefusedWithAMessage() {
        signIn("101");
        MainActivity main = openThread(TITLE);
        // With the field empty, send shows a toast and opens no sheet.
        click(main.findViewById(R.id.frag_thread_det_reply_iv_send));
        assertEquals("Please enter a Reply to Post", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ownerConfirmingAFixMarksTheThreadFixed() throws Exception {
        signIn("103");
        MainActivity main = openThread(TITLE);
        View reply = waitFor(() -> onScreen(main, REPLY));
        // The first argument is the assertion message; both fix bulbs on reply rows stay hidden
        // for the owner.
        assertEquals("reply rows offer no fix bulb here", View.GONE, reply.findViewById(R.id.item_thread_reply_iv_bulb_owner_status).getVisibility());
        assertEquals(View.GONE, reply.findViewById(R.id.item_thread_reply_iv_bulbStatus).getVisibility());

        ((EditText) main.findViewById(R.id.frag_thread_det_et_reply)).setText("Cracked coil 3 was the cause.");
        click(main.findViewById(R.id.frag_thread_det_reply_iv_send));
        // The latest dialog is the sheet just opened by send.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("the owner is not offered a proposed fix", View.GONE,
                sheet.findViewById(R.id.dialog_owner_fix_tv_proposed_fix).getVisibility());
        // Confirm fix posts the text and marks the thread fixed in the same step.
        clickInDialog(R.id.dialog_owner_fix_tv_confirm_fix);

        EditText field = main.findViewById(R.id.frag_thread_det_et_reply);
        waitFor(() -> field.length() == 0 && onScreen(main, "Cracked coil 3 was the cause.") != null);
        // The server's threadStatus must read "Fixed" afterwards.
        assertEquals("Fixed", threadOnServer().getString("threadStatus"));
    }

    @Test
    public void unsentReplyIsKeptAsDraftForTheNextVisit() {
        signIn("101");
        MainActivity main = openThread("Battery drains overnight");
        ((EditText) main.findViewById(R.id.frag_thread_det_et_reply)).setText("Check the glovebox light switch");
        // Leaving with text typed is what stores the draft.
        main.getOnBackPressedDispatcher().onBackPressed();

        // The wait yields the row only once the list is back, then the row's main layout is
        // clicked to reopen the thread.
        click(waitFor(() -> shownFragment(main) instanceof ThreadFragmentKot ? onScreen(main, "Battery drains overnight") : null)
                .findViewById(R.id.item_thread_ll_main));
        // The reopened thread must show the typed text back in the reply field.
        waitFor(() -> shownFragment(main) instanceof ThreadContentFragment && "Check the glovebox light switch".equals(
                ((EditText) main.findViewById(R.id.frag_thread_det_et_reply)).getText().toString()));
    }

    @Test
    public void ownerEditsTheThreadTitleFromItsMenu() throws Exception {
        signIn("103");
        MainActivity main = openThread(TITLE);
        Menu menu = threadMenu(main);
        assertTrue(menu.findItem(R.id.item_edit).isVisible());
        menu.performIdentifierAction(R.id.item_edit, 0);
        // Editing starts NewThreadActivity; it is built here from the intent the menu started, so
        // the form gets the thread's data.
        NewThreadActivity form = Robolectric.buildActivity(NewThreadActivity.class, nextStartedActivity()).setup().visible().get();
        TextView next = form.findViewById(R.id.activity_new_thread_tv_next);

        // The form's first step shows the thread's stored vehicle value, which marks it as loaded.
        waitFor(() -> onScreen(form, "1FTFW1E50KFA00001"));
        click(next);
        // The second step lists fields; the title field is found by its current text and its
        // editor is changed.
        EditText title = waitFor(() -> onScreen(form, TITLE)).findViewById(R.id.dynamic_edit_item_et);
        title.setText("Misfire at idle on cylinder 3");
        click(next);
        // The button label turns to "Post" on the last step, which the next click submits.
        waitFor(() -> "Post".contentEquals(next.getText()));
        click(next);

        waitFor(() -> "Thread updated".equals(ShadowToast.getTextOfLatestToast()));
        // The server must hold the new title.
        assertEquals("Misfire at idle on cylinder 3", threadOnServer().getString("threadTitle"));
    }

    @Test
    public void menuOffersEscalateWhichOpensTheEscalationForm() {
        signIn("101");
        MainActivity main = openThread(TITLE);
        Menu menu = threadMenu(main);
        assertTrue(menu.findItem(R.id.item_escalate).isVisible());
        // A thread not yet escalated offers escalate and hides the escalation detail.
        assertFalse(menu.findItem(R.id.item_escalate_detail).isVisible());
        menu.performIdentifierAction(R.id.item_escalate, 0);

        Intent next = nextStartedActivity();
        // The started intent must target the escalation form.
        assertEquals(EscalationFormActivity.class.getName(), next.getComponent().getClassName());
        EscalationFormActivity form = Robolectric.buildActivity(EscalationFormActivity.class, next).setup().visible().get();
        assertTrue(shows(form.getWindow().getDecorView(), "Escalation Form"));
        // The form must carry the thread's make over from the thread.
        assertTrue(shows(form.findViewById(R.id.tvMake), "Ford"));
    }

    private JSONObject threadOnServer() throws Exception {
        // Asks the search endpoint for one thread with threadId 801 and takes the first element of
        // its thread array.
        return api("search/threadwithWorkstreams?apiKey=dG9wZml4MTIz&userId=101&domainId=1&offset=0&limit=1&isThreadDetail=1&threadId=801")
                .getJSONObject("data").getJSONArray("thread").getJSONObject(0);
    }
}
