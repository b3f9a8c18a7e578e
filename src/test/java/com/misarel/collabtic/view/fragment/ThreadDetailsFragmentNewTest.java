/*
 * Tests the legacy thread screen, ThreadDetailsFragmentNew, for thread 801 as user 101. openThread
 * posts a sticky Thread_Detail_Page_Call with the thread id, then swaps the fragment in and waits
 * for the thread and its reply. Tests post a reply or send an empty one. The after hook removes
 * sticky events and tears down the activity, so nothing is left for the next test.
 */
package com.misarel.collabtic.view.fragment;

import static com.misarel.collabtic.view.fragment.ThreadContentFragmentTest.clickInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.Thread_Detail_Page_Call;
import com.misarel.collabtic.view.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The legacy thread screen (read a thread and its replies, reply to it). */
@RunWith(RobolectricTestRunner.class)
public class ThreadDetailsFragmentNewTest extends AppTestSupport {
    /**
     * The controller is kept so the after hook can pause, stop and destroy the same activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private ThreadDetailsFragmentNew detail;

    @After
    public void closeScreen() {
        // Without this, the sticky page call would stay on the default bus into later tests.
        EventBus.getDefault().removeAllStickyEvents();
        // The controller is null when a test fails before openThread builds the activity.
        if (controller != null) controller.pause().stop().destroy();
    }

    /**
     * Alex opens Sam's thread 801 on the legacy screen: nothing in the app opens this screen any more, so it is built
     * here as its code expects, after the sticky page call it reads.
     */
    private void openThread() {
        signIn("101");
        controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        main = controller.get();
        // The sticky call is posted before the fragment is created, so it is already on the bus
        // whenever the fragment looks for it.
        Thread_Detail_Page_Call call = new Thread_Detail_Page_Call();
        call.setThread_Id("801");
        call.setStatusCurrentThreadType("");
        EventBus.getDefault().postSticky(call);
        detail = ThreadDetailsFragmentNew.newInstance();
        main.switchFragment(detail, true, false);
        // Both the fragment's view and the thread title must exist before the reply, checked next,
        // is waited for.
        waitFor(() -> detail.getView() != null && onScreen(main, "Intermittent misfire at idle") != null);
        waitFor(() -> onScreen(main, "Swap coil 3 with coil 1"));
    }

    @Test
    public void aReplyIsPostedAndShownUnderTheThread() throws Exception {
        openThread();
        EditText field = detail.getView().findViewById(R.id.thread_detail_reply_message);
        field.setText("Coil 3 was cracked, replaced it.");
        click(detail.getView().findViewById(R.id.buttonPostThread));
        // The post button opens the owner-fix sheet; its reply option posts a plain reply.
        clickInDialog(R.id.dialog_owner_fix_tv_reply);

        waitFor(() -> field.length() == 0 && onScreen(main, "Coil 3 was cracked, replaced it.") != null);
        // The reply list is read as the thread owner; it must hold both the text and the signed-in
        // user's name as author.
        String replies = call("forum/postlist?api_key=dG9wZml4MTIz&user_id=103&thread_id=801");
        assertTrue(replies, replies.contains("Coil 3 was cracked, replaced it.") && replies.contains("Alex Morgan"));
    }

    @Test
    public void anEmptyReplyIsRefused() {
        openThread();
        click(detail.getView().findViewById(R.id.buttonPostThread));
        // An empty field is refused with a toast rather than a sheet.
        assertEquals("Please enter a Reply to Post", ShadowToast.getTextOfLatestToast());
    }
}
