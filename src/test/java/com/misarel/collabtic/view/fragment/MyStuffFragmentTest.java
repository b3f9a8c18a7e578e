/*
 * Tests the My Stuff tab (index 2) as user 103. Row counts are read through count(), which reports
 * a hidden count view as no count. Draft records live in a Firebase Realtime Database node. The
 * drafts test writes three records before opening the tab, and clearDrafts deletes the whole node
 * after every test so later tests start empty.
 */
package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.view.activity.MainActivity;
import com.misarel.collabtic.view.activity.MyThreadsActivity;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** The My Stuff tab lists the user's sections with their counts from the server and opens them. */
@RunWith(RobolectricTestRunner.class)
public class MyStuffFragmentTest extends AppTestSupport {
    /**
     * Reference to the contentTypes/darft node, with the child name used exactly as written. Both
     * the draft writes and the cleanup go through this one reference.
     */
    private final DatabaseReference drafts = FirebaseDatabase.getInstance("https://default-db.example/")
            .getReference("contentTypes").child("darft");

    @After
    public void clearDrafts() {
        drafts.removeValue();
    }

    @Test
    public void myStuffTabShowsSectionCountsAndOpensAnnouncementsAndMyThreads() {
        MainActivity main = myStuff();
        View threads = waitFor(() -> onScreen(main, "My Threads"));
        assertEquals("Sam owns one thread", "1", count(threads));
        assertEquals("two announcements reach Sam's workstreams", "2", count(onScreen(main, "Announcements")));
        // Escalations shows no count for this user: its count view is hidden, which count()
        // reports as an empty string.
        assertEquals("", count(onScreen(main, "Escalations")));

        click(threads.findViewById(R.id.rlMyStuffMain));
        // My Threads starts an activity, which is recorded rather than run. Announcements instead
        // swaps a fragment into the same activity.
        assertEquals(MyThreadsActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        click(onScreen(main, "Announcements").findViewById(R.id.rlMyStuffMain));
        assertTrue(waitFor(() -> shownFragment(main)) instanceof ThreadFragment);
    }

    @Test
    public void draftsRowCountsOnlyTheUsersDynamicDraftsKeptInFirebase() {
        // Of the three drafts only d1 is both user 103's and dynamic: d2 is not dynamic and d3
        // belongs to user 101. The row must therefore show 1.
        drafts.child("d1").setValue(Map.of("draftId", "d1", "userId", "103", "isDynamic", "yes"));
        drafts.child("d2").setValue(Map.of("draftId", "d2", "userId", "103", "isDynamic", "no"));
        drafts.child("d3").setValue(Map.of("draftId", "d3", "userId", "101", "isDynamic", "yes"));
        MainActivity main = myStuff();
        // The row can appear before the drafts are read, so the check repeats until the row exists
        // and its count reads 1.
        waitFor(() -> onScreen(main, "Drafts") != null && "1".equals(count(onScreen(main, "Drafts"))));
    }

    private static MainActivity myStuff() {
        signIn("103");
        MainActivity main = startTab(2);
        assertTrue(waitFor(() -> shownFragment(main)) instanceof MyStuffFragment);
        return main;
    }

    /** The count a section's row shows, or "" when it shows none. */
    private static String count(View row) {
        TextView count = row.findViewById(R.id.tvMyStuffCount);
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }
}
