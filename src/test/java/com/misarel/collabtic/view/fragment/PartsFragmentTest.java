package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A workstream's parts (its Parts tile): its parts only, a part's page, pin saved, a related thread, the recent view. */
@RunWith(RobolectricTestRunner.class)
public class PartsFragmentTest extends AppTestSupport {

    @Test
    public void tappedPartShowsItsDetailsAndPinIsSaved() {
        MainActivity main = parts("Powertrain");
        View coil = waitFor(() -> onScreen(main, "BL3Z-12029-A"));
        assertNull("part 602 is not in Powertrain", onScreen(main, "28800-0T010"));

        click(coil.findViewById(R.id.item_parts_rl_main));
        waitFor(() -> shownFragment(main) instanceof PartsDetailFragment
                && "BL3Z-12029-A".contentEquals(text(main, R.id.item_parts_header_tv_part_no)));
        assertEquals("Coil-on-plug ignition coil", text(main, R.id.frag_parts_detail_tv_part_desc_value));
        assertEquals("Engine", text(main, R.id.frag_parts_detail_tv_part_system_value));

        click(main.findViewById(R.id.frag_parts_detail_iv_pin));
        waitFor(() -> "1 Pin".equals(text(main, R.id.frag_parts_detail_tv_pin)));
        assertTrue(call("parts/GetPartsListing?apiKey=dG9wZml4MTIz&userId=101&domainId=1&type=pined").contains("BL3Z-12029-A"));
    }

    @Test
    public void relatedThreadOnPartPageOpensThatThread() {
        MainActivity main = parts("Powertrain");
        click(waitFor(() -> onScreen(main, "BL3Z-12029-A")).findViewById(R.id.item_parts_rl_main));

        View title = waitFor(() -> shownFragment(main) instanceof PartsDetailFragment ? onScreen(main, "Intermittent misfire at idle") : null);
        ListView related = main.findViewById(R.id.frag_parts_detail_nslv_related_threads);
        View row = related.getChildAt(related.getPositionForView(title) - related.getFirstVisiblePosition());
        click(row.findViewById(R.id.item_parts_thread_rl_main));
        ThreadContentFragment thread = (ThreadContentFragment) waitFor(
                () -> shownFragment(main) instanceof ThreadContentFragment ? shownFragment(main) : null);
        assertEquals("801", thread.requireArguments().getString("KEY_THREAD_ID"));
    }

    @Test
    public void recentViewShowsOnlyPartsTheUserOpened() {
        call("parts/GetPartsDetails?apiKey=dG9wZml4MTIz&userId=101&domainId=1&threadId=602");
        MainActivity main = parts("Service Team");
        waitFor(() -> onScreen(main, "BL3Z-12029-A"));

        click(main.findViewById(R.id.toolbar_techdata_iv_history));
        waitFor(() -> onScreen(main, "28800-0T010"));
        assertNull(onScreen(main, "BL3Z-12029-A"));
    }

    /** Alex opens the workstream's Parts tile from the Workstreams tab. */
    private static MainActivity parts(String workstream) {
        signIn("101");
        MainActivity main = startTab(1);
        click(waitFor(() -> onScreen(main, workstream)).findViewById(R.id.rlWorkstream));
        click(waitFor(() -> onScreen(main, "Parts")).findViewById(R.id.rlWorkstreamGridItem));
        return main;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
