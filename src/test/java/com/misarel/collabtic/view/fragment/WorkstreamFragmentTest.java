/*
 * Signs in as user 101, opens MainActivity on tab 1 and uses the AppTestSupport helpers to check
 * the workstream list and grid once the server has answered. One test taps from the list into
 * WorkstreamGridFragment and then into ThreadFragmentKot. The other puts a workstream in the local
 * database before sign-in and waits for the refreshed list to drop it.
 */
package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.database.AppDatabase;
import com.misarel.collabtic.model.response.PostWorkstream.WorkstreamDatum;
import com.misarel.collabtic.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The workstreams tab lists the user's workstreams from the server and opens a workstream's module grid. */
@RunWith(RobolectricTestRunner.class)
public class WorkstreamFragmentTest extends AppTestSupport {

    @Test
    public void workstreamsTabOpensGridOfThatWorkstreamAndItsThreadsTile() {
        signIn("101");
        MainActivity main = startTab(1);
        click(waitFor(() -> onScreen(main, "Powertrain")).findViewById(R.id.rlWorkstream));

        // The lambda gives null until the grid fragment is shown and its Threads tile exists, so
        // waitFor keeps polling while the fragment changes.
        waitFor(() -> shownFragment(main) instanceof WorkstreamGridFragment ? onScreen(main, "Threads") : null);
        assertEquals("Powertrain", ((TextView) main.findViewById(R.id.tvTitle)).getText().toString());
        assertNotNull(onScreen(main, "Knowledge Base"));
        assertNull("Powertrain has no GTS module", onScreen(main, "GTS"));
        click(onScreen(main, "Threads").findViewById(R.id.rlWorkstreamGridItem)); // found again: the server's answer rebinds the tiles
        waitFor(() -> shownFragment(main) instanceof ThreadFragmentKot);
    }

    @Test
    public void workstreamNoLongerOnServerIsRemovedFromList() throws Exception {
        WorkstreamDatum stale = new WorkstreamDatum();
        stale.setWorkstreamId("99");
        stale.setWorkstreamName("Old Bay");
        // The insert runs on its own thread and is joined, so the row is in the database before
        // the app starts and the list first shows it.
        Thread insert = new Thread(() -> AppDatabase.Companion.getInstance().getWorkStreamDao().insert(stale));
        insert.start();
        insert.join();

        signIn("101");
        MainActivity main = startTab(1);
        // Both conditions are checked in one poll, so Old Bay's absence only counts once
        // Electrical shows that the server list has arrived.
        waitFor(() -> onScreen(main, "Electrical") != null && onScreen(main, "Old Bay") == null);
    }
}
