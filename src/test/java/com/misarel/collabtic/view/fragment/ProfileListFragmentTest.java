/*
 * Opens the Directory tile of the "Service Team" workstream as user 101 and checks its member
 * list, its search filter and the profile a row opens. Search waits for a pause in typing measured
 * on the wall clock. The tests therefore sleep a real second and then advance Robolectric's
 * main-looper clock by a second. The static ProfileFragment.userId is emptied after each test so a
 * profile opened here does not carry into later tests.
 */
package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.view.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** A workstream's Directory tile lists its members, searches them and opens a member's profile. */
@RunWith(RobolectricTestRunner.class)
public class ProfileListFragmentTest extends AppTestSupport {

    @After
    public void forgetShownProfile() {
        ProfileFragment.userId = "";
    }

    @Test
    public void directoryListsMembersFiltersBySearchAndOpensAProfile() throws Exception {
        signIn("101");
        MainActivity main = openTile(startTab(1), "Service Team", "Directory");
        assertTrue(waitFor(() -> shownFragment(main)) instanceof ProfileListFragment);
        waitFor(() -> onScreen(main, "Alex Morgan") != null && onScreen(main, "Jordan Lee") != null && onScreen(main, "Sam Rivera") != null);

        ((EditText) main.findViewById(R.id.frag_profile_list_et_search)).setText("sam");
        // The search starts once the field has rested for a second of real time (System.currentTimeMillis).
        Thread.sleep(1000);
        // Robolectric's paused main looper runs delayed work only when its clock is moved, so this
        // lets the delayed search check fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // The lambda answers null while the unfiltered list still shows another member, so the
        // wait ends only once the list has been replaced by the filtered result.
        View sam = waitFor(() -> onScreen(main, "Alex Morgan") == null ? onScreen(main, "Sam Rivera") : null);
        assertNull(onScreen(main, "Jordan Lee"));

        // Tapping the matching row's layout opens that member's profile in place of the list.
        click(sam.findViewById(R.id.layoutDirectoryUser));
        assertTrue(waitFor(() -> shownFragment(main)) instanceof ProfileFragment);
        waitFor(() -> "samr".contentEquals(((TextView) main.findViewById(R.id.user_profile_name)).getText()));
    }

    @Test
    public void anAnswerForAnEarlierSearchIsNotAddedToTheNewOne() throws Exception {
        signIn("101");
        MainActivity main = openTile(startTab(1), "Service Team", "Directory");
        waitFor(() -> onScreen(main, "Sam Rivera"));
        EditText search = main.findViewById(R.id.frag_profile_list_et_search);

        search.setText("sam");
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // The search for "sam" is on its way; its answer runs on the main looper, which is not idled before the new text.
        search.setText("jordan");
        // Both the wall clock and the looper clock pass a second again, so the "jordan" search
        // starts after the "sam" one.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        waitFor(() -> onScreen(main, "Jordan Lee"));
        // If the late answer for "sam" were appended, its row would show next to the "jordan"
        // result.
        assertNull(onScreen(main, "Sam Rivera"));
    }

    @Test
    public void directoryComesBackWhenTheScreenIsRecreated() {
        signIn("101");
        MainActivity main = recreatedOnTile("Service Team", "Directory", "Alex Morgan");
        assertTrue(waitFor(() -> shownFragment(main)) instanceof ProfileListFragment);
        // After recreation the Directory loads its members again rather than coming back empty.
        waitFor(() -> onScreen(main, "Sam Rivera"));
    }
}
