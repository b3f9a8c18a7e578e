/*
 * Opens the thread dashboard sheet from the like-and-views area of the thread header or of a reply
 * row. openedDashboard waits until ThreadDashboardFragment is shown and its progress bar is gone,
 * and the tests then check which names each list holds and which section headers are visible. row
 * yields null when a name is not in the given list, which the assertNull check relies on.
 */
package com.misarel.collabtic.view.dialog;

import static com.misarel.collabtic.view.fragment.ThreadContentFragmentTest.REPLY;
import static com.misarel.collabtic.view.fragment.ThreadContentFragmentTest.TITLE;
import static com.misarel.collabtic.view.fragment.ThreadContentFragmentTest.sheet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The dashboard of a thread or a reply lists who contributed, liked, pinned, viewed and solved it; its button closes it. */
@RunWith(RobolectricTestRunner.class)
public class ThreadDashboardFragmentTest extends AppTestSupport {

    @Test
    public void threadDashboardListsContributorsAndViewersAndCloses() {
        signIn("101");
        MainActivity main = openThread(TITLE);
        // The header's like-and-views area opens the dashboard for the thread as a whole.
        click(onScreen(main, TITLE).findViewById(R.id.item_thread_det_ll_like_views));
        View sheet = openedDashboard(main);

        assertNotNull(row(sheet, R.id.rvContributors, "Sam Rivera"));
        assertNotNull(row(sheet, R.id.rvContributors, "Jordan Lee"));
        assertNotNull(row(sheet, R.id.rvViews, "Alex Morgan"));
        // Section headers follow their lists: contributors exist, while the seed has no likes and
        // no resolvers, so those headers are GONE.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.tvContributors).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.tvLikes).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.tvResolvedBy).getVisibility());

        click(sheet.findViewById(R.id.ivThreadDashboardClose));
        // Once the close button is tapped, sheet() returning null shows the fragment was removed.
        waitFor(() -> sheet(main, ThreadDashboardFragment.class) == null);
    }

    @Test
    public void replyDashboardListsTheUsersWhoLikedThatReply() {
        // The like from user 101 and the owner's solved mark (postStatus=1) are stored before
        // sign-in, so the dashboard's answer already includes them.
        call("forum/AddLikePins?userId=101&domainId=1&threadId=801&postId=851&ismain=0&status=Liked&type=like");
        call("Forum/SolutionStatusAPI?userId=103&domainId=1&postId=851&postStatus=1");
        signIn("103");
        MainActivity main = openThread(TITLE);
        click(waitFor(() -> onScreen(main, REPLY)).findViewById(R.id.item_thread_reply_ll_like_views));
        View sheet = openedDashboard(main);

        assertNotNull(row(sheet, R.id.rvLikes, "Alex Morgan"));
        // The resolved-by list names the reply's author, and the liker does not appear in it.
        assertNotNull(row(sheet, R.id.rvResolvedBy, "Jordan Lee"));
        assertNull(row(sheet, R.id.rvResolvedBy, "Alex Morgan"));
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.tvLikes).getVisibility());
        // No pins were added, so the pins header stays hidden.
        assertEquals(View.GONE, sheet.findViewById(R.id.tvPins).getVisibility());
    }

    /** The dashboard sheet once its answer has arrived. */
    private static View openedDashboard(MainActivity main) {
        View sheet = waitFor(() -> sheet(main, ThreadDashboardFragment.class));
        // The lists are read only after the progress bar is GONE; before that they could still be
        // empty while the answer loads.
        waitFor(() -> sheet.findViewById(R.id.dialog_thread_dashboard_Progress_Bar).getVisibility() == View.GONE);
        return sheet;
    }
}
