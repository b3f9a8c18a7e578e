package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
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
    private MainActivity main;

    /** Home's search field, as the user opens the search. */
    private ThreadSearchFragment open() {
        signIn("101");
        main = startTab(0);
        click(waitFor(() -> main.findViewById(R.id.editTextNotificationSearch)));
        return (ThreadSearchFragment) waitFor(() -> shownFragment(main) instanceof ThreadSearchFragment
                && shownFragment(main).getView() != null ? shownFragment(main) : null);
    }

    @Test
    public void searchShowsOnlyMatchingThreadsAndOpensOne() {
        ThreadSearchFragment fragment = open();
        ((EditText) fragment.getView().findViewById(R.id.editTextThreadPageSearch)).setText("misfire");
        click(fragment.getView().findViewById(R.id.imageViewThreadSearchIcon));

        waitFor(() -> onScreen(main, "Intermittent misfire at idle"));
        assertNull(onScreen(main, "Battery drains overnight"));

        ListView results = fragment.getView().findViewById(R.id.listViewSearchResult);
        results.performItemClick(results.getChildAt(0), 0, 0);
        assertTrue(waitFor(() -> shownFragment(main)) instanceof ThreadDetailsFragmentKot);
    }

    @Test
    public void typedTextSearchesOnlyAfterTheTypingPause() throws Exception {
        ThreadSearchFragment fragment = open();
        ((EditText) fragment.getView().findViewById(R.id.editTextThreadPageSearch)).setText("battery");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(onScreen(main, "Battery drains overnight"));

        Thread.sleep(4000); // the checker also compares the wall clock with the last edit
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> onScreen(main, "Battery drains overnight"));
        assertNull(onScreen(main, "Intermittent misfire at idle"));
    }

    @Test
    public void emptySearchShowsTheValidationMessage() {
        ThreadSearchFragment fragment = open();
        assertNull(onScreen(main, "Please enter a valid search"));
        click(fragment.getView().findViewById(R.id.imageViewThreadSearchIcon));
        waitFor(() -> onScreen(main, "Please enter a valid search"));
    }

    @Test
    public void userSearchListsMatchingPeople() {
        ThreadSearchFragment fragment = open();
        click(fragment.getView().findViewById(R.id.imageViewSearchUpDown));
        assertTrue(visibleText(fragment.getView()).contains("User"));
        click(fragment.getView().findViewById(R.id.tvSearchUser));
        waitFor(() -> onScreen(main, "Jordan Lee"));

        ((EditText) fragment.getView().findViewById(R.id.editTextThreadPageSearch)).setText("sam");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        waitFor(() -> onScreen(main, "Sam Rivera") != null && onScreen(main, "Jordan Lee") == null);
    }
}
