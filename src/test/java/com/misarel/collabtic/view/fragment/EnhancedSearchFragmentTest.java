/*
 * Opens the search screen from Home's toolbar as user 101 and checks it against seeded data:
 * thread matches and opening one, the empty-result message, the tech-data tab, the search history
 * and its clearing, a title containing backslashes, and an opened article surviving recreation.
 * openSearch returns only after EnhancedSearchFragment shows its empty history. search types a
 * query and fires the keyboard's search action, which is how every query here is sent.
 */
package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The search opened from Home's toolbar: across threads, tech data, parts and articles, with its history. */
@RunWith(RobolectricTestRunner.class)
public class EnhancedSearchFragmentTest extends AppTestSupport {

    @Test
    public void threadSearchShowsMatchesAndOpensTheThread() {
        MainActivity main = openSearch();
        search(main, "misfire");
        View misfire = waitFor(() -> onScreen(main, "Intermittent misfire at idle"));
        // The other seeded thread does not match "misfire", so its absence shows the results are
        // filtered rather than the full list.
        assertNull(onScreen(main, "Battery drains overnight"));

        click(misfire.findViewById(R.id.item_enhanced_thread_rl_frame));
        assertTrue(waitFor(() -> shownFragment(main)) instanceof ThreadContentFragment);
    }

    @Test
    public void noThreadMatchSaysSoAndTheTechDataTabFindsTheDocument() {
        MainActivity main = openSearch();
        search(main, "wiring");
        // "wiring" matches no thread but does match a tech-data document, so switching to that tab
        // must replace the empty message.
        waitFor(() -> onScreen(main, "No results found"));

        click(main.findViewById(R.id.frag_search_rl_techdata));
        waitFor(() -> onScreen(main, "Camry Body Wiring"));
        assertNull(onScreen(main, "No results found"));
    }

    @Test
    public void pastSearchesShowAsHistoryUntilCleared() {
        MainActivity main = openSearch();
        search(main, "misfire");
        waitFor(() -> onScreen(main, "Intermittent misfire at idle"));

        ((EditText) main.findViewById(R.id.frag_search_tool_et_search)).setText("");
        waitFor(() -> onScreen(main, "Recent Searches") != null && onScreen(main, "misfire") != null);
        click(main.findViewById(R.id.frag_search_tv_clear_history));
        waitFor(() -> onScreen(main, "No Search History") != null && onScreen(main, "misfire") == null);
    }

    @Test
    public void threadWithABackslashPathInItsTitleIsFound() {
        api("forum/createthread", "userId", "102", "domainId", "1", "workstreams", "1",
                "title", "Scan log in C:\\users\\tech", "description", "Saved by the scan tool");
        MainActivity main = openSearch();
        search(main, "scan log");
        waitFor(() -> onScreen(main, "Scan log in C:\\users\\tech"));
    }

    /** Alex taps the search icon on Home's toolbar. */
    private static MainActivity openSearch() {
        signIn("101");
        MainActivity main = startTab(0);
        click(waitFor(() -> main.findViewById(R.id.toolbar_header2_ivSearch)));
        // Waiting for the empty-history text as well as the fragment ensures its first state has
        // loaded before anything is typed.
        waitFor(() -> shownFragment(main) instanceof EnhancedSearchFragment && onScreen(main, "No Search History") != null);
        return main;
    }

    /** Types the text and presses the keyboard's search key. */
    private static void search(MainActivity main, String text) {
        EditText box = main.findViewById(R.id.frag_search_tool_et_search);
        box.setText(text);
        // Calling onEditorAction with IME_ACTION_SEARCH runs the box's editor-action listener just
        // as the keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void articleOpenedFromSearchComesBackWhenTheScreenIsRecreated() {
        signIn("101");
        // The viewpager_position extra 0 opens Home, whose toolbar holds the search icon; the
        // controller is kept for recreation.
        ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("viewpager_position", 0)).setup().visible();
        MainActivity home = start.get();
        click(waitFor(() -> home.findViewById(R.id.toolbar_header2_ivSearch)));
        waitFor(() -> shownFragment(home) instanceof EnhancedSearchFragment && onScreen(home, "No Search History") != null);
        search(home, "misfire");
        // This switches the results to the articles tab, where the misfire article is listed.
        click(home.findViewById(R.id.frag_search_rl_ka));
        click(waitFor(() -> onScreen(home, "Diagnosing intermittent misfires")).findViewById(R.id.item_article_rl_main));
        waitFor(() -> shownFragment(home) instanceof KnowArticleDetailFragment);
        MainActivity main = start.recreate().get();
        // The new activity must bring back the article's detail page, whose toolbar title is "ID#
        // " followed by the article id 501.
        waitFor(() -> "ID# 501".equals(text(main, R.id.toolbar_common_tv_title)));
    }
}
