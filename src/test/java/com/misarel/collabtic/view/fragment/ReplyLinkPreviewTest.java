/*
 * Checks that a URL inside an HTML reply body is previewed as the bare link, without the closing
 * paragraph tag. The reply is first posted through the server. The thread screen is then opened by
 * posting a sticky Thread_Detail_Page_Call on the default EventBus before switching to
 * ThreadDetailsFragmentNew, which reads that call. The After hook removes all sticky events so the
 * call does not reach later tests.
 */
package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.Thread_Detail_Page_Call;
import com.misarel.collabtic.view.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A link in a reply is previewed under it (DeviceUtil.extractUrls). Only the legacy thread screen shows these previews and
 * nothing in the app opens it, so the test puts it on the main screen directly, with the sticky page call it reads.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplyLinkPreviewTest extends AppTestSupport {

    @After
    public void dropPageCall() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void linkInAnHtmlReplyIsPreviewedWithoutTheClosingTag() {
        String link = server.baseUrl() + "trunk-switch";
        // The link is wrapped in a paragraph so the closing tag sits right after the URL; an
        // extraction that stopped only at whitespace would include it.
        call("forum/replypost", "api_key", "dG9wZml4MTIz", "user_id", "102", "thread_id", "801",
                "description", "<p>Wiring note: " + link + "</p>");
        signIn("101");
        MainActivity main = startTab(0);
        Thread_Detail_Page_Call open = new Thread_Detail_Page_Call();
        open.setThread_Id("801");
        open.setStatusCurrentThreadType("");
        EventBus.getDefault().postSticky(open);
        main.switchFragment(ThreadDetailsFragmentNew.newInstance(), true, false);

        TextView preview = waitFor(() -> {
            View reply = onScreen(main, "Wiring note");
            return reply == null ? null : (TextView) reply.findViewById(R.id.post_content);
        });
        // The preview must equal the link exactly, the base URL plus trunk-switch, with nothing of
        // the markup appended.
        assertEquals(link, preview.getText().toString());
    }
}
