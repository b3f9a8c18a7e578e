package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.view.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The legacy (v1) tech-data list: every document, narrowed to a folder from the folder popup, the pinned view. Nothing in
 * the app opens this screen (only the profile it opens returns to it), so the tests put it on the main screen directly.
 */
@RunWith(RobolectricTestRunner.class)
public class TechDataFragmentTest extends AppTestSupport {

    @After
    public void restoreAppVersion() {
        CollabticApplication.appVersion = 2;
    }

    @Test
    public void folderPopupNarrowsListToThatFolder() {
        MainActivity main = legacyTechData();
        waitFor(() -> onScreen(main, "F-150 Engine Service Manual"));
        assertTrue(onScreen(main, "TSB 21-0042 Cold Start Rattle") != null);

        click(main.findViewById(R.id.imageViewTechDataFolder));
        ListView folders = waitFor(() -> {
            Dialog popup = ShadowDialog.getLatestDialog();
            return popup == null ? null : (ListView) popup.findViewById(R.id.listViewFolderResult);
        });
        View bulletins = waitFor(() -> {
            for (int i = 0; i < folders.getChildCount(); i++) if (shows(folders.getChildAt(i), "Bulletins")) return folders.getChildAt(i);
            return null;
        });
        int position = folders.getPositionForView(bulletins);
        folders.performItemClick(bulletins, position, folders.getItemIdAtPosition(position));

        waitFor(() -> onScreen(main, "TSB 21-0042 Cold Start Rattle") != null && onScreen(main, "F-150 Engine Service Manual") == null);
        assertEquals("Bulletins", ((TextView) main.findViewById(R.id.textViewTechDataTitle)).getText().toString());
    }

    @Test
    public void pinnedViewWithNothingPinnedSaysSo() {
        MainActivity main = legacyTechData();
        waitFor(() -> onScreen(main, "F-150 Engine Service Manual"));

        click(main.findViewById(R.id.imageViewTechDataPin));
        waitFor(() -> onScreen(main, "No Documents pinned yet"));
        assertNull(onScreen(main, "F-150 Engine Service Manual"));
    }

    @Test
    public void unpinningAfterTheSecondPinnedPageShowsTheListFromItsStart() throws Exception {
        for (int i = 1; i <= 11; i++) // a first pinned page of 10, then one more
            call("resources/addlikepin?user_id=101&status=Pinned&type=pin", "resource_id",
                    api("resources/createdocument?userId=101&content_type=4", "title", "Pinned note " + i).getString("resource_id"));
        MainActivity main = legacyTechData();
        waitFor(() -> onScreen(main, "Pinned note 11")); // every document, on two pages
        ((RecyclerView) main.findViewById(R.id.recyclerViewTechData)).smoothScrollToPosition(0); // the user scrolls back up
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        click(main.findViewById(R.id.imageViewTechDataPin));
        // The first pinned page fits the screen, so its second page is asked for at once.
        waitFor(() -> onScreen(main, "F-150 Engine Service Manual") == null && onScreen(main, "Pinned note 11") != null);
        click(main.findViewById(R.id.imageViewTechDataPin));
        waitFor(() -> onScreen(main, "F-150 Engine Service Manual"));
    }

    private static MainActivity legacyTechData() {
        signIn("101");
        MainActivity main = startTab(0);
        main.switchFragment(TechDataFragment.newInstance(), true, false);
        return main;
    }
}
