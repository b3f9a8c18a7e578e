/*
 * Walks a workstream's Tech Info tile: the folder list, a folder's documents, a document's detail
 * page, the pinned and recent-history views, and the workstream filter dialog. Most checks compare
 * the screen with server state. RECENT fetches user 101's recently viewed items, so a document
 * counts as viewed only once its detail page opens. Pinning is done through the API before
 * sign-in. workstreamBox reopens the filter dialog on every call, so each lookup reads the ticks
 * as they stand at that moment.
 */
package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A workstream's tech data (its Tech Info tile): folders, a folder's documents, a document's page, the pinned and recent views, the workstream filter. */
@RunWith(RobolectricTestRunner.class)
public class TechDataFragmentKotTest extends AppTestSupport {

    /**
     * The recent-history query for user 101 in domain 1; the tests search its raw response text
     * for document titles.
     */
    private static final String RECENT = "resources/GetFoldersAndDocuments?apiKey=dG9wZml4MTIz&userId=101&domainId=1&recentHistory=1";

    @Test
    public void folderOpensToItsDocumentsAndDocumentShowsItsPageAndCountsAsViewed() {
        signIn("101");
        MainActivity main = openTile(startTab(1), "Powertrain", "Tech Info");
        View manuals = waitFor(() -> onScreen(main, "Service Manuals"));
        // Folders are listed per workstream, so a folder not shared with this one stays off the
        // list.
        assertNull("Wiring Diagrams is not shared with Powertrain", onScreen(main, "Wiring Diagrams"));

        click(manuals.findViewById(R.id.item_techdata_folder_ll_main));
        View doc = waitFor(() -> onScreen(main, "F-150 Engine Service Manual"));
        // Opening a folder replaces the folder list with its documents, so another folder's name
        // disappears.
        assertNull(onScreen(main, "Bulletins"));
        // Before the document is opened it must not be in the recent history yet.
        assertFalse(call(RECENT).contains("F-150 Engine Service Manual"));

        click(doc.findViewById(R.id.item_enhanced_techdata_ll_main));
        waitFor(() -> shownFragment(main) instanceof TechDataDetailsFragment && onScreen(main, "F-150 Engine Service Manual") != null);
        // The header reads "Detail", two spaces, "ID#" and the document id, which is 301 for this
        // manual.
        assertEquals("Detail  ID# 301", ((TextView) main.findViewById(R.id.toolbar_header)).getText().toString());
        assertTrue(call(RECENT).contains("F-150 Engine Service Manual"));
    }

    @Test
    public void workstreamFilterCancelKeepsTheTicksItOpenedWith() {
        signIn("101");
        MainActivity main = openTile(startTab(1), "Powertrain", "Tech Info");
        waitFor(() -> onScreen(main, "Service Manuals"));

        click(workstreamBox(main, "Service Team"));
        // Cancel closes the dialog; the next workstreamBox call reopens it and reads the ticks
        // afresh.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel));
        assertFalse("Cancel undoes the tick", workstreamBox(main, "Service Team").isChecked());
        // The tile's own workstream stays ticked, as it was when the filter opened.
        assertTrue(workstreamBox(main, "Powertrain").isChecked());
    }

    /** Taps the workstream name in the title bar and answers the filter dialog's box for the workstream. */
    private static CheckBox workstreamBox(MainActivity main, String name) {
        click(main.findViewById(R.id.toolbar_techdata_tvTitleLeft));
        // Every child of this container is taken to be a CheckBox labelled with a workstream name.
        ViewGroup boxes = ShadowDialog.getLatestDialog().findViewById(R.id.llCheckBoxList);
        for (int i = 0; i < boxes.getChildCount(); i++)
            if (name.contentEquals(((CheckBox) boxes.getChildAt(i)).getText())) return (CheckBox) boxes.getChildAt(i);
        throw new AssertionError("no " + name + " in the filter");
    }

    @Test
    public void pinnedViewShowsOnlyTheUsersPinnedDocuments() {
        // Pins document 303 for user 101 through the API, so the pinned view has exactly this one
        // entry to show.
        call("resources/addlikepin?api_key=dG9wZml4MTIz&user_id=101&domain_id=1&resource_id=303&status=Pined&type=pin");
        signIn("101");
        MainActivity main = openTile(startTab(1), "Service Team", "Tech Info");
        waitFor(() -> onScreen(main, "Service Manuals"));

        click(main.findViewById(R.id.toolbar_techdata_iv_pin));
        waitFor(() -> onScreen(main, "TSB 21-0042 Cold Start Rattle"));
        // Neither folders nor unpinned documents may remain in the pinned view.
        assertNull(onScreen(main, "Service Manuals"));
        assertNull(onScreen(main, "F-150 Engine Service Manual"));
    }

    @Test
    public void recentViewWithNothingViewedShowsNoViewsYet() {
        signIn("101");
        MainActivity main = openTile(startTab(1), "Service Team", "Tech Info");
        waitFor(() -> onScreen(main, "Service Manuals"));

        click(main.findViewById(R.id.toolbar_techdata_iv_history));
        // The recent view replaces the folder list, and with nothing viewed it shows the
        // empty-state panel.
        waitFor(() -> onScreen(main, "Service Manuals") == null);
        assertTrue(shows(main.findViewById(R.id.frag_techdata_rl_no_data), "No views yet"));
    }

}
