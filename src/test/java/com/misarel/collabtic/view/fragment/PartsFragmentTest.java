/*
 * Opens a workstream's Parts tile as user 101 and checks that the list is limited to that
 * workstream. It checks that a part's page shows its number, description and system, that a pin
 * tap is saved on the server and that a related thread opens ThreadContentFragment with its id. It
 * also checks that Back works during the delayed reveal of a part with files, that the recent view
 * lists only opened parts and that the part page survives recreation. Server state is seeded or
 * read back with call, and the main looper's clock is advanced where the page waits before
 * revealing itself.
 */
package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** A workstream's parts (its Parts tile): its parts only, a part's page, pin saved, a related thread, the recent view. */
@RunWith(RobolectricTestRunner.class)
public class PartsFragmentTest extends AppTestSupport {

    @Test
    public void tappedPartShowsItsDetailsAndPinIsSaved() {
        signIn("101");
        MainActivity main = openTile(startTab(1), "Powertrain", "Parts");
        View coil = waitFor(() -> onScreen(main, "BL3Z-12029-A"));
        // Part 602 belongs to another workstream, so its absence shows the list is filtered by
        // workstream.
        assertNull("part 602 is not in Powertrain", onScreen(main, "28800-0T010"));

        click(coil.findViewById(R.id.item_parts_rl_main));
        // Waiting on the header's part number as well ensures the page has been filled with this
        // part, not merely that the fragment is shown.
        waitFor(() -> shownFragment(main) instanceof PartsDetailFragment
                && "BL3Z-12029-A".contentEquals(text(main, R.id.item_parts_header_tv_part_no)));
        assertEquals("Coil-on-plug ignition coil", text(main, R.id.frag_parts_detail_tv_part_desc_value));
        assertEquals("Engine", text(main, R.id.frag_parts_detail_tv_part_system_value));

        click(main.findViewById(R.id.frag_parts_detail_iv_pin));
        waitFor(() -> "1 Pin".equals(text(main, R.id.frag_parts_detail_tv_pin)));
        // The server's pinned-parts listing for user 101 must now include the coil, so the pin was
        // stored.
        assertTrue(call("parts/GetPartsListing?apiKey=dG9wZml4MTIz&userId=101&domainId=1&type=pined").contains("BL3Z-12029-A"));
    }

    @Test
    public void relatedThreadOnPartPageOpensThatThread() {
        signIn("101");
        MainActivity main = openTile(startTab(1), "Powertrain", "Parts");
        click(waitFor(() -> onScreen(main, "BL3Z-12029-A")).findViewById(R.id.item_parts_rl_main));

        // The lambda returns the related-threads list only once PartsDetailFragment is shown, and
        // null before that.
        ListView related = waitFor(() -> shownFragment(main) instanceof PartsDetailFragment
                ? main.findViewById(R.id.frag_parts_detail_nslv_related_threads) : null);
        // The adapter is only checked to be set before rows are looked for.
        waitFor(() -> related.getAdapter() != null);
        // The part has attachments, so its page is revealed a second after it is filled (scrollToTop2).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View title = waitFor(() -> onScreen(main, "Intermittent misfire at idle"));
        // getPositionForView gives the adapter position of the row holding the title, and
        // subtracting the first visible position turns it into a child index; for example,
        // position 3 with the first visible position at 1 is child 2.
        View row = related.getChildAt(related.getPositionForView(title) - related.getFirstVisiblePosition());
        click(row.findViewById(R.id.item_parts_thread_rl_main));
        ThreadContentFragment thread = (ThreadContentFragment) waitFor(
                () -> shownFragment(main) instanceof ThreadContentFragment ? shownFragment(main) : null);
        // The opened thread receives id 801 as its KEY_THREAD_ID argument.
        assertEquals("801", thread.requireArguments().getString("KEY_THREAD_ID"));
    }

    @Test
    public void backRightAfterOpeningAPartWithFilesReturnsToTheParts() {
        signIn("101");
        MainActivity main = openTile(startTab(1), "Powertrain", "Parts");
        click(waitFor(() -> onScreen(main, "BL3Z-12029-A")).findViewById(R.id.item_parts_rl_main));
        waitFor(() -> shownFragment(main) instanceof PartsDetailFragment
                && "BL3Z-12029-A".contentEquals(text(main, R.id.item_parts_header_tv_part_no)));

        // The part has files, so its page is revealed a second after it is filled; Back comes first.
        click(main.findViewById(R.id.toolbar_common_iv_back));
        // Idling 1500 ms runs past the one-second reveal, so the delayed task fires after Back;
        // the parts list must still be what is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(shownFragment(main) instanceof PartsFragment);
        waitFor(() -> onScreen(main, "BL3Z-12029-A"));
    }

    @Test
    public void recentViewShowsOnlyPartsTheUserOpened() {
        // Fetching part 602's details as user 101 before signing in makes it a part the user
        // opened, so the recent view must list 602's number and not the coil, which was never
        // opened.
        call("parts/GetPartsDetails?apiKey=dG9wZml4MTIz&userId=101&domainId=1&threadId=602");
        signIn("101");
        MainActivity main = openTile(startTab(1), "Service Team", "Parts");
        waitFor(() -> onScreen(main, "BL3Z-12029-A"));

        // The history icon switches the list to the recent view.
        click(main.findViewById(R.id.toolbar_techdata_iv_history));
        waitFor(() -> onScreen(main, "28800-0T010"));
        assertNull(onScreen(main, "BL3Z-12029-A"));
    }

    @Test
    public void partPageComesBackWhenTheScreenIsRecreated() {
        signIn("101");
        // The viewpager_position extra 1 opens the tab holding the workstream tiles; the
        // controller is kept for the recreate call below.
        ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("viewpager_position", 1)).setup().visible();
        MainActivity first = openTile(start.get(), "Powertrain", "Parts");
        click(waitFor(() -> onScreen(first, "BL3Z-12029-A")).findViewById(R.id.item_parts_rl_main));
        waitFor(() -> shownFragment(first) instanceof PartsDetailFragment);
        MainActivity main = start.recreate().get();
        // The new activity must restore the detail page of the same part, shown by its part number
        // in the header.
        waitFor(() -> shownFragment(main) instanceof PartsDetailFragment
                && "BL3Z-12029-A".contentEquals(text(main, R.id.item_parts_header_tv_part_no)));
    }
}
