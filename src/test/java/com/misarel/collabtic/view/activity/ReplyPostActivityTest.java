/*
 * Robolectric tests for editing a reply: replyMenu opens the thread screen and the reply's popup
 * menu, and editReplyAs taps Edit there and builds ReplyPostActivity from the intent that menu
 * started. The edit screen loads the reply from the server, so each test first waits until the
 * text field holds REPLY. Results are read back from the server through replyOnServer. TITLE,
 * REPLY and clickInDialog are shared with ThreadContentFragmentTest.
 */
package com.misarel.collabtic.view.activity;

import static com.misarel.collabtic.view.fragment.ThreadContentFragmentTest.REPLY;
import static com.misarel.collabtic.view.fragment.ThreadContentFragmentTest.TITLE;
import static com.misarel.collabtic.view.fragment.ThreadContentFragmentTest.clickInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;
import android.widget.EditText;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** Editing one's reply on a thread: the reply's menu on the thread screen, then ReplyPostActivity. */
@RunWith(RobolectricTestRunner.class)
public class ReplyPostActivityTest extends AppTestSupport {

    @Test
    public void replyWriterEditsFromTheReplyMenuAndTheServerKeepsTheNewText() throws Exception {
        // User 102 wrote reply 851, so the menu offers Edit to them.
        ReplyPostActivity edit = editReplyAs("102");
        ((EditText) edit.findViewById(R.id.editText_Reply_Description)).setText("Swap coil 3 with coil 1; the misfire followed the coil.");
        click(edit.findViewById(R.id.textViewReplyPost));
        // Sending is confirmed in a dialog before anything is posted.
        clickInDialog(R.id.dialog_owner_fix_tv_reply);

        waitFor(edit::isFinishing);
        JSONObject post = replyOnServer();
        // The server keeps the text wrapped in a paragraph tag and sets the edit flag to 1.
        assertEquals("<p>Swap coil 3 with coil 1; the misfire followed the coil.</p>", post.getString("content"));
        assertEquals(1, post.getInt("edit_updated_on_flag"));
    }

    @Test
    public void emptyTextIsRefusedAndTheReplyStays() throws Exception {
        ReplyPostActivity edit = editReplyAs("102");
        ((EditText) edit.findViewById(R.id.editText_Reply_Description)).setText("");
        click(edit.findViewById(R.id.textViewReplyPost));
        clickInDialog(R.id.dialog_owner_fix_tv_reply);

        assertEquals("Description should not be empty", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        // The refusal must close the confirm dialog and leave the server's text as it was.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertEquals("<p>" + REPLY + "</p>", replyOnServer().getString("content"));
    }

    @Test
    public void editOpenedWithTheServerDownClosesItsProgress() {
        signIn("102");
        replyMenu().performIdentifierAction(R.id.menu_thread_item_edit, 0);
        Intent next = nextStartedActivity();
        // The server stops after the menu has started the edit but before the edit screen loads
        // the reply, so that load fails and its progress dialog must still close.
        server.stop();
        Robolectric.buildActivity(ReplyPostActivity.class, next).setup().visible();
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void replyMenuOffersNoEditToOtherUsers() {
        signIn("101");
        // User 101 did not write the reply, so the menu hides Edit.
        assertFalse(replyMenu().findItem(R.id.menu_thread_item_edit).isVisible());
    }

    /** The menu that Jordan's reply 851 opens on thread 801's screen. */
    private static Menu replyMenu() {
        MainActivity main = openThread(TITLE);
        click(waitFor(() -> onScreen(main, REPLY)).findViewById(R.id.layout_profile_iv_menu));
        return ShadowPopupMenu.getLatestPopupMenu().getMenu();
    }

    /** The user taps Edit in the menu of reply 851 and the edit screen shows the reply's text. */
    private static ReplyPostActivity editReplyAs(String userId) {
        signIn(userId);
        Menu menu = replyMenu();
        assertTrue(menu.findItem(R.id.menu_thread_item_edit).isVisible());
        menu.performIdentifierAction(R.id.menu_thread_item_edit, 0);
        Intent next = nextStartedActivity();
        // The edit is tied to the reply through the reply_post_id extra.
        assertEquals("851", next.getStringExtra("reply_post_id"));
        ReplyPostActivity edit = Robolectric.buildActivity(ReplyPostActivity.class, next).setup().visible().get();
        waitFor(() -> REPLY.equals(((EditText) edit.findViewById(R.id.editText_Reply_Description)).getText().toString().trim()));
        return edit;
    }

    private JSONObject replyOnServer() throws Exception {
        // The reply is read back as user 102 on thread 801 and domain 1.
        return api("forum/post?api_key=dG9wZml4MTIz&thread_id=801&user_id=102&domain_id=1&post_id=851")
                .getJSONObject("data").getJSONArray("post").getJSONObject(0);
    }
}
