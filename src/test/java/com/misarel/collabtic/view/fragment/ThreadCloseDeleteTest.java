/*
 * Covers owner actions on thread 801 through the thread screen's toolbar menu, and deleting a
 * reply through that reply's row menu. It reuses the menu, dialog and title constants from
 * ThreadContentFragmentTest. Each action is confirmed in its dialog; the test then waits for the
 * screen to change and reads the stored state back through api(), so both the UI and the server
 * record are checked. User 103 acts as the thread owner and 102 as the reply writer.
 */
package com.misarel.collabtic.view.fragment;

import static com.misarel.collabtic.view.fragment.ThreadContentFragmentTest.REPLY;
import static com.misarel.collabtic.view.fragment.ThreadContentFragmentTest.TITLE;
import static com.misarel.collabtic.view.fragment.ThreadContentFragmentTest.clickInDialog;
import static com.misarel.collabtic.view.fragment.ThreadContentFragmentTest.threadMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.view.activity.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** The owner closes, reopens and deletes a thread; a reply gets deleted (ThreadContentFragment). */
@RunWith(RobolectricTestRunner.class)
public class ThreadCloseDeleteTest extends AppTestSupport {

    @Test
    public void ownerClosesThreadFromMenuThenReopensIt() throws Exception {
        signIn("103");
        MainActivity main = openThread(TITLE);
        Menu menu = threadMenu(main);
        // Close and reopen are mutually exclusive: an open thread offers only close.
        assertTrue(menu.findItem(R.id.item_close).isVisible());
        assertFalse(menu.findItem(R.id.item_reopen).isVisible());
        menu.performIdentifierAction(R.id.item_close, 0);
        // Closing needs a yes in the confirmation dialog before anything is sent.
        clickInDialog(R.id.dialog_exit_rl_yes);
        waitFor(() -> onScreen(main, "Thread Closed on"));
        // A closed thread carries closeStatusFlag 1 on the server.
        assertEquals(1, threadOnServer().getInt("closeStatusFlag"));

        // The menu is fetched again, since its item visibility must now have flipped to offer only
        // reopen.
        menu = threadMenu(main);
        assertFalse(menu.findItem(R.id.item_close).isVisible());
        assertTrue(menu.findItem(R.id.item_reopen).isVisible());
        menu.performIdentifierAction(R.id.item_reopen, 0);
        // Reopening is confirmed through a different dialog button, btnOk.
        clickInDialog(R.id.btnOk);
        // optInt gives 0 when the flag is absent as well as when it is 0, so either counts as
        // reopened.
        waitFor(() -> threadOnServer().optInt("closeStatusFlag") == 0);
        waitFor(() -> onScreen(main, "Thread Closed on") == null && onScreen(main, TITLE) != null);
    }

    @Test
    public void closingWithUnsentTextPostsTheReplyFirst() throws Exception {
        signIn("103");
        MainActivity main = openThread(TITLE);
        ((EditText) main.findViewById(R.id.frag_thread_det_et_reply)).setText("Replaced coil 3, misfire gone");
        // Closing while the reply field still holds text leads to a further sheet about that text
        // after the confirmation.
        threadMenu(main).performIdentifierAction(R.id.item_close, 0);
        clickInDialog(R.id.dialog_exit_rl_yes);
        // Choosing reply in that sheet posts the typed text as a reply before the close completes.
        clickInDialog(R.id.dialog_owner_fix_tv_reply);
        // The same row has to show both the reply text and the closed marker.
        waitFor(() -> {
            View row = onScreen(main, "Replaced coil 3, misfire gone");
            return row != null && shows(row, "Thread Closed on");
        });
        // The reply has to be stored on the server too, not only drawn on screen.
        assertTrue(api("Forum/PostListAPI?userId=103&domainId=1&threadId=801").toString().contains("Replaced coil 3"));
    }

    @Test
    public void ownerDeletesThread() throws Exception {
        signIn("103");
        MainActivity main = openThread(TITLE);
        threadMenu(main).performIdentifierAction(R.id.item_delete, 0);
        // The delete dialog's title is checked before confirming, to show the right confirmation
        // opened.
        assertEquals("Delete thread?", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.delete_thread_popup_tv_title)).getText().toString());
        clickInDialog(R.id.delete_thread_popup_ll_yes);
        // The toast names the deleted thread's id, 801.
        waitFor(() -> "Thread ID # 801 Deleted".equals(ShadowToast.getTextOfLatestToast()));
        // Once deleted, the details endpoint answers with status "Failure" for that thread.
        assertEquals("Failure", api("forum/ViewContentDetails?userId=103&domainId=1&threadId=801").getString("status"));
        // Deleting leaves the thread screen.
        assertFalse(shownFragment(main) instanceof ThreadContentFragment);

        // The list's card says so, and a tap on it opens no (empty) thread screen.
        View card = waitFor(() -> {
            View row = onScreen(main, TITLE);
            return row != null && shows(row, "Thread deleted") ? row : null;
        });
        // Tapping the deleted card must keep the list showing instead of opening a thread screen.
        tap(card);
        assertTrue(shownFragment(main) instanceof ThreadFragmentKot);
    }

    @Test
    public void replyWriterDeletesTheReply() throws Exception {
        signIn("102");
        MainActivity main = openThread(TITLE);
        // Each reply row has its own menu icon; the click targets the one inside the reply's row.
        click(waitFor(() -> onScreen(main, REPLY)).findViewById(R.id.layout_profile_iv_menu));
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        assertTrue(menu.findItem(R.id.menu_thread_item_delete).isVisible());
        menu.performIdentifierAction(R.id.menu_thread_item_delete, 0);
        clickInDialog(R.id.delete_thread_popup_ll_yes);
        waitFor(() -> "Reply deleted successfully".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> onScreen(main, REPLY) == null);
        // The thread held one reply, so deleting it brings the server's total to 0.
        assertEquals(0, api("Forum/PostListAPI?userId=102&domainId=1&threadId=801").getJSONObject("data").getInt("total"));
    }

    private JSONObject threadOnServer() {
        // optJSONObject yields null when the response has no dataInfo object.
        return api("forum/ViewContentDetails?userId=103&domainId=1&threadId=801").optJSONObject("dataInfo");
    }
}
