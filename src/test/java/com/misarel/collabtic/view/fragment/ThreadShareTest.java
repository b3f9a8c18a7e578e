/*
 * Robolectric tests of sharing thread 801 from its detail screen, as user 101. There are three
 * routes: copying a link to the clipboard, sending it through the system chooser, and posting it
 * into a chat whose card opens the thread again. Every route starts in openSharedThread, which
 * waits until the share host preference is stored, and then taps the share control that opens the
 * sheet shareSheet finds.
 */
package com.misarel.collabtic.view.fragment;

import static com.misarel.collabtic.view.fragment.ThreadContentFragmentTest.TITLE;
import static com.misarel.collabtic.view.fragment.ThreadContentFragmentTest.sheet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.activity.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A thread is shared as a link (clipboard, other apps) or into a chat (ThreadContentFragment, ShareChatFragment). */
@RunWith(RobolectricTestRunner.class)
public class ThreadShareTest extends AppTestSupport {

    @Test
    public void copyLinkPutsTheThreadLinkOnTheClipboard() {
        MainActivity main = openSharedThread();
        click(onScreen(main, TITLE).findViewById(R.id.item_thread_det_ll_share));
        // The sheet names the thread by its id before any choice is made.
        assertEquals("Thread ID# 801", ((TextView) shareSheet().findViewById(R.id.dialog_share_thread_tv_id)).getText().toString());
        click(shareSheet().findViewById(R.id.dialog_share_thread_tv_copy));

        assertEquals("Link Copied", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The link text is the first item of the primary clip the copy action set.
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.contains("has shared Thread ID# 801"));
        assertTrue(copied, copied.contains("https://forum.company.example/threads/view/801/0/1/0/1"));
        // The stored host already carries its scheme, so the link must not prefix a second one.
        assertTrue(copied, !copied.contains("https://https"));
    }

    @Test
    public void shareToOtherAppsSendsTheLink() {
        MainActivity main = openSharedThread();
        click(onScreen(main, TITLE).findViewById(R.id.item_thread_det_ll_share));
        click(shareSheet().findViewById(R.id.dialog_share_thread_tv_other));

        // The app starts a chooser, and Robolectric records the intent without launching anything.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real ACTION_SEND intent in EXTRA_INTENT, and the link is in its
        // text extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("/threads/view/801/"));
    }

    @Test
    public void shareIntoChatPostsTheThreadToThatChatAndItsCardOpensTheThread() throws Exception {
        MainActivity main = openSharedThread();
        click(onScreen(main, TITLE).findViewById(R.id.item_thread_det_ll_share));
        click(shareSheet().findViewById(R.id.dialog_share_thread_tv_chat));

        // sheet answers null until the ShareChatFragment has a view, and row answers null until
        // the chat's row is laid out, so waitFor retries through both.
        View serviceTeam = waitFor(() -> {
            View chats = sheet(main, ShareChatFragment.class);
            return chats == null ? null : row(chats, R.id.dialog_chat_share_recycler_view, "Service Team");
        });
        click(serviceTeam.findViewById(R.id.item_chat_chat_ll_main));

        waitFor(() -> shownFragment(main) instanceof WorkStreamGroupChatFragment);
        // Reads the newest message of the chat listing (offset 0, limit 10, first entry). It is
        // accepted only when it belongs to that chat and has shareType 2; anything else retries.
        JSONObject last = waitFor(() -> {
            org.json.JSONArray l = api("forum/GetChatListing?userId=101&domainId=1&offset=0&limit=10").optJSONArray("messages");
            JSONObject m = l == null ? null : l.optJSONObject(0);
            return m != null && m.optString("groupName").equals("Service Team") && m.optInt("shareType") == 2 ? m : null;
        });
        // shareData is a JSON object stored as a string inside the message, so it is parsed a
        // second time.
        JSONObject shared = new JSONObject(last.getString("shareData"));
        assertEquals("801", shared.getString("threadId"));
        assertEquals("Intermittent misfire at idle", shared.getString("threadTitle"));

        // The shared card shows the thread id in its text; tapping its bottom area must open
        // ThreadContentFragment on the same title.
        click(waitFor(() -> onScreen(main, "Thread (ID# 801)")).findViewById(R.id.dialog_share_rl_bottom));
        waitFor(() -> shownFragment(main) instanceof ThreadContentFragment && shownFragment(main).getView() != null
                && shows(shownFragment(main).getView(), TITLE));
    }

    private static Dialog shareSheet() {
        // Answers the first showing dialog that holds the thread-id view; null keeps waitFor
        // polling until the sheet is up.
        return waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d.isShowing() && d.findViewById(R.id.dialog_share_thread_tv_id) != null) return d;
            return null;
        });
    }

    /**
     * Alex opens thread 801 and waits for the home screen's profile answer that the app keeps (user name, share
     * link host).
     */
    private static MainActivity openSharedThread() {
        signIn("101");
        MainActivity main = openThread(TITLE);
        // The share link is built from SharedPref_SubDomainUrl, which stays empty until the home
        // screen's profile answer is stored. Waiting here keeps the link tests from seeing a link
        // without its host.
        waitFor(() -> !UniversalPreferences.getInstance().get("SharedPref_SubDomainUrl", "").isEmpty());
        return main;
    }
}
