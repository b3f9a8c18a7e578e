/*
 * Exercises the thread search screen opened from Home's search field as user 101. It covers thread
 * search by the icon or by a typing pause, the history list shown for an empty field, user search,
 * paging, and opening a result into thread details. open stores the MainActivity in the main
 * field, which the tests then query, so every test calls open or search before using main.
 * Typed-text search is gated on both the looper clock and the wall clock, so one test pairs
 * Thread.sleep with idleFor.
 */
package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Search threads (typed text, after the typing pause) and users, from Home's search field. */
@RunWith(RobolectricTestRunner.class)
public class ThreadSearchFragmentTest extends AppTestSupport {
    /**
     * Set by open; null until a test calls it.
     */
    private MainActivity main;

    /** Home's search field, as the user opens the search. */
    private ThreadSearchFragment open() {
        signIn("101");
        main = startTab(0);
        click(waitFor(() -> main.findViewById(R.id.editTextNotificationSearch)));
        // The wait also requires the fragment's view, because callers read views from getView
        // right after this returns.
        return (ThreadSearchFragment) waitFor(() -> shownFragment(main) instanceof ThreadSearchFragment
                && shownFragment(main).getView() != null ? shownFragment(main) : null);
    }

    /** Searches threads for the words, as the user types them and taps the search icon. */
    private ThreadSearchFragment search(String words) {
        ThreadSearchFragment fragment = open();
        ((EditText) fragment.getView().findViewById(R.id.editTextThreadPageSearch)).setText(words);
        // Tapping the icon searches at once, without the typing pause.
        click(fragment.getView().findViewById(R.id.imageViewThreadSearchIcon));
        return fragment;
    }

    @Test
    public void searchShowsOnlyMatchingThreadsAndOpensOne() {
        ThreadSearchFragment fragment = search("misfire");

        waitFor(() -> onScreen(main, "Intermittent misfire at idle"));
        assertNull(onScreen(main, "Battery drains overnight"));

        ListView results = fragment.getView().findViewById(R.id.listViewSearchResult);
        // The first row is clicked at position 0 with id 0, which opens that thread.
        results.performItemClick(results.getChildAt(0), 0, 0);
        assertTrue(waitFor(() -> shownFragment(main)) instanceof ThreadDetailsFragmentKot);
        // onScreen finds the row showing the title, and the description section is looked up
        // inside that row.
        View desc = waitFor(() -> onScreen(main, "Intermittent misfire at idle")).findViewById(R.id.item_thread_det_ll_desc);
        assertTrue(shows(desc, "Intermittent misfire at idle")); // the title's white value, on the section's dark background
        assertEquals(main.getColor(R.color.black), ((ColorDrawable) desc.getBackground()).getColor());
    }

    @Test
    public void clearedFieldListsTheEarlierSearchWhichSearchesAgainOnATap() {
        ThreadSearchFragment fragment = search("misfire");
        waitFor(() -> onScreen(main, "Intermittent misfire at idle"));
        ((EditText) fragment.getView().findViewById(R.id.editTextThreadPageSearch)).setText("");

        // Clearing the field brings up the search history list.
        ListView history = fragment.getView().findViewById(R.id.listViewSearchHistory);
        // The adapter check keeps the wait from matching "misfire" before the history list has
        // been filled.
        View earlier = waitFor(() -> history.getAdapter() != null ? onScreen(main, "misfire") : null);
        // Tapping the earlier search runs it again, so its matching thread returns.
        history.performItemClick(earlier, history.getPositionForView(earlier), 0);
        waitFor(() -> onScreen(main, "Intermittent misfire at idle"));
    }

    @Test
    public void aThreadOpenedFromSearchTakesATypedReplyOnSend() {
        ThreadSearchFragment fragment = search("misfire");
        waitFor(() -> onScreen(main, "Intermittent misfire at idle"));
        ListView results = fragment.getView().findViewById(R.id.listViewSearchResult);
        results.performItemClick(results.getChildAt(0), 0, 0);
        // The wait needs both the details screen and its existing reply "Swap coil 3", so the
        // reply list has loaded before the new reply is typed.
        waitFor(() -> shownFragment(main) instanceof ThreadDetailsFragmentKot && onScreen(main, "Swap coil 3") != null);
        assertNull("Camera, Audio and Close thread are not offered", onScreen(main, "Close thread"));

        ((EditText) main.findViewById(R.id.frag_thread_det_et_reply)).setText("Coil 3 was cracked.");
        // The Send button is found by its visible text rather than by id.
        tap(onScreen(main, "Send"));
        View replies = main.findViewById(R.id.frag_thread_det_rv);
        waitFor(() -> row(replies, R.id.frag_thread_det_rv, "Coil 3 was cracked."));
        // The backend's post list for thread 801 must hold the new reply, not only the screen.
        assertTrue(call("Forum/PostListAPI?apiKey=dG9wZml4MTIz&userId=101&domainId=1&threadId=801").contains("Coil 3 was cracked."));
    }

    @Test
    public void aLongSearchShowsAndOpensItsLastResultAndTheUserSearchAfterItListsEveryUserOnce() {
        for (char bay = 'A'; bay <= 'V'; bay++) // 22 matches: a first page of 20, then one more
            call("forum/CreateThreadV2?apiKey=dG9wZml4MTIz&userId=102&domainId=1&make=Ford&workstreams=1", "title", "Coolant leak in bay " + bay);
        // 'A' to 'J' creates 10 crew users; with the 3 users already seeded that makes 13.
        for (char crew = 'A'; crew <= 'J'; crew++) // 13 users in all
            call("accounts/checkValidUser?step=3&password=secret1&firstname=Crew", "email", "crew" + crew + "@example.com", "lastname", "Member " + crew);
        ThreadSearchFragment fragment = search("coolant leak");
        ListView results = fragment.getView().findViewById(R.id.listViewSearchResult);
        // Bay V is on the first page and bay A only on a later one, so seeing A proves the next
        // page was fetched and appended.
        waitFor(() -> onScreen(main, "Coolant leak in bay V"));
        results.smoothScrollToPosition(results.getCount() - 1); // the user scrolls to the end, which asks for the next page
        View last = waitFor(() -> {
            // setSelection is repeated on every poll because the list grows when the next page
            // arrives, which moves its end.
            results.setSelection(results.getCount() - 1);
            return onScreen(main, "Coolant leak in bay A");
        });
        results.performItemClick(last, results.getPositionForView(last), 0);
        waitFor(() -> shownFragment(main) instanceof ThreadDetailsFragmentKot);
        // Back returns from the thread details to the search screen with its fragment still in
        // place.
        main.onBackPressed();

        searchBy(fragment, R.id.tvSearchUser);
        ListView users = fragment.getView().findViewById(R.id.listViewSearchUser);
        waitFor(() -> onScreen(main, "Jordan Lee"));
        users.setSelection(users.getCount() - 1);
        // Scrolling to the end shows the last crew user without a second page of users.
        waitFor(() -> onScreen(main, "Crew Member J")); // all on the first page of users
        searchBy(fragment, R.id.tvSearchAll);
        // Switching to All and back to User reloads the user list; a count of 13 shows the reload
        // replaced the rows instead of appending them again.
        searchBy(fragment, R.id.tvSearchUser);
        waitFor(() -> onScreen(main, "Jordan Lee"));
        assertEquals("each user once", 13, users.getAdapter().getCount());
    }

    /** Opens the "search by" choices under the search field and picks one. */
    private static void searchBy(ThreadSearchFragment fragment, int choice) {
        // The up/down icon opens the "search by" choices; the chosen option is then clicked.
        click(fragment.getView().findViewById(R.id.imageViewSearchUpDown));
        click(fragment.getView().findViewById(choice));
    }

    @Test
    public void typedTextSearchesOnlyAfterTheTypingPause() throws Exception {
        ThreadSearchFragment fragment = open();
        ((EditText) fragment.getView().findViewById(R.id.editTextThreadPageSearch)).setText("battery");
        // Three seconds of looper time alone must not start the typed search.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(onScreen(main, "Battery drains overnight"));

        Thread.sleep(4000); // the checker also compares the wall clock with the last edit
        // After the real sleep, one more second of looper time lets the checker find both clocks
        // past the pause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> onScreen(main, "Battery drains overnight"));
        // Only the thread matching "battery" is listed.
        assertNull(onScreen(main, "Intermittent misfire at idle"));
    }

    @Test
    public void emptySearchShowsTheValidationMessage() {
        ThreadSearchFragment fragment = open();
        // The message must be absent before the tap, so it cannot come from opening the screen.
        assertNull(onScreen(main, "Please enter a valid search"));
        click(fragment.getView().findViewById(R.id.imageViewThreadSearchIcon));
        waitFor(() -> onScreen(main, "Please enter a valid search"));
    }

    @Test
    public void userSearchListsMatchingPeople() {
        ThreadSearchFragment fragment = open();
        click(fragment.getView().findViewById(R.id.imageViewSearchUpDown));
        // Opening the choices must offer a "User" option before it is tapped.
        assertTrue(visibleText(fragment.getView()).contains("User"));
        click(fragment.getView().findViewById(R.id.tvSearchUser));
        waitFor(() -> onScreen(main, "Jordan Lee"));

        ((EditText) fragment.getView().findViewById(R.id.editTextThreadPageSearch)).setText("sam");
        // Typed text in user mode refilters the list, so only the matching user is left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        waitFor(() -> onScreen(main, "Sam Rivera") != null && onScreen(main, "Jordan Lee") == null);
    }
}
