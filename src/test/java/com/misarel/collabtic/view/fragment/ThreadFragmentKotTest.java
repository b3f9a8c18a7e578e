/*
 * Tests the v2 thread list of a workstream, opened as a user would through the Workstreams tab
 * (tab 1), the workstream row and its Threads tile. The tests check that only that workstream's
 * threads are listed and that a tap opens the right thread id. They also cover the pins filter,
 * with and without a pin, and the empty message. The similar-threads test creates a thread by
 * another user, then opens the similar list from the thread screen and checks it lists only other
 * threads of the same make.
 */
package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A workstream's thread list (v2): its threads only, the pins filter, the empty state, similar threads, opening a thread. */
@RunWith(RobolectricTestRunner.class)
public class ThreadFragmentKotTest extends AppTestSupport {

    @Test
    public void listShowsWorkstreamThreadsAndOpensTappedThread() {
        MainActivity main = openThreads("101", "Electrical");
        View battery = waitFor(() -> onScreen(main, "Battery drains overnight"));
        // The first argument is the failure message; thread 801 belongs to another workstream.
        assertNull("thread 801 is not in Electrical", onScreen(main, "Intermittent misfire at idle"));
        assertEquals("Electrical", ((TextView) main.findViewById(R.id.toolbar_techdata_tvTitleLeft)).getText().toString());

        click(battery.findViewById(R.id.item_thread_ll_main));
        ThreadContentFragment thread = (ThreadContentFragment) waitFor(
                () -> shownFragment(main) instanceof ThreadContentFragment ? shownFragment(main) : null);
        // The tapped row's id travels in the fragment's arguments as KEY_THREAD_ID, 802 for this
        // thread.
        assertEquals("802", thread.requireArguments().getString("KEY_THREAD_ID"));
    }

    @Test
    public void pinsFilterShowsOnlyThreadsTheUserPinned() {
        // Thread 802 is pinned for user 101 before the list loads, so the pins filter has exactly
        // one thread to keep.
        call("forum/AddLikePins?apiKey=dG9wZml4MTIz&userId=101&domainId=1&threadId=802&ismain=1&status=Pined&type=Pin");
        MainActivity main = openThreads("101", "Service Team");
        waitFor(() -> onScreen(main, "Intermittent misfire at idle"));

        // The pin icon limits the list to threads the user pinned.
        click(main.findViewById(R.id.toolbar_techdata_iv_pin));
        waitFor(() -> onScreen(main, "Intermittent misfire at idle") == null);
        assertNotNull(onScreen(main, "Battery drains overnight"));
    }

    @Test
    public void emptyResultShowsNothingToShow() {
        MainActivity main = openThreads("101", "Powertrain");
        waitFor(() -> onScreen(main, "Intermittent misfire at idle"));

        // Nothing is pinned here, so the filter leaves no rows and the empty message shows.
        click(main.findViewById(R.id.toolbar_techdata_iv_pin));
        waitFor(() -> onScreen(main, "Intermittent misfire at idle") == null);
        assertNotNull(onScreen(main, "Nothing to show"));
    }

    @Test
    public void similarThreadsListOnlyOtherThreadsOfTheSameMake() {
        // A second thread by user 102 with the same make, so the similar list has an entry besides
        // thread 801.
        call("forum/CreateThreadV2?apiKey=dG9wZml4MTIz&userId=102&domainId=1&title=Ford%20stalls%20on%20cold%20start&make=Ford&workstreams=1");
        signIn("101");
        MainActivity main = openThread("Intermittent misfire at idle");
        // The similar-threads link is waited for only once the thread screen is showing.
        click(waitFor(() -> shownFragment(main) instanceof ThreadContentFragment
                ? main.findViewById(R.id.frag_thread_det_ll_similar_thread) : null));

        waitFor(() -> onScreen(main, "Ford stalls on cold start"));
        // The open thread is left out, and so is the thread with a different make.
        assertNull(onScreen(main, "Intermittent misfire at idle"));
        assertNull(onScreen(main, "Battery drains overnight"));
    }

    /** Signs the user in and opens a workstream's thread list as a user does: Workstreams tab, its row, its Threads tile. */
    public static MainActivity openThreads(String userId, String workstream) {
        signIn(userId);
        // openTile starts from tab 1, opens the workstream's row, then its Threads tile.
        MainActivity main = openTile(startTab(1), workstream, "Threads");
        waitFor(() -> shownFragment(main) instanceof ThreadFragmentKot);
        return main;
    }
}
