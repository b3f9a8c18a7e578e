/*
 * Exercises the tech-data search screen, placed directly on the main activity over tab 0 after
 * user 101 signs in. search() sets the field text and fires the IME search action, the path the
 * keyboard's search key takes. The tests then read the result rows, the no-result and enter-valid
 * labels, or the history list. The recent-search test builds a second search screen, so the
 * earlier term has to outlive the first one.
 */
package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Tech-data search: matching documents, opening one, no-match and empty-field messages, recent searches. Nothing in the
 * app opens this screen, so the tests put it on the main screen directly.
 */
@RunWith(RobolectricTestRunner.class)
public class TechDataSearchFragmentTest extends AppTestSupport {

    @Test
    public void searchListsMatchesAndOpensTheTappedDocument() {
        MainActivity main = searchScreen();
        search(main, "wiring");
        // "wiring" matches the body-wiring document, and the manual must be absent from the
        // results.
        View camry = waitFor(() -> onScreen(main, "Camry Body Wiring"));
        assertNull(onScreen(main, "F-150 Engine Service Manual"));

        ListView results = main.findViewById(R.id.listViewTechDataSearch);
        int position = results.getPositionForView(camry);
        // Tapping the result through the list's item click must open the details fragment, which
        // shows that document's title.
        results.performItemClick(camry, position, results.getItemIdAtPosition(position));
        waitFor(() -> shownFragment(main) instanceof TechDataDetailsFragment && onScreen(main, "Camry Body Wiring") != null);
    }

    @Test
    public void noMatchShowsNoResultAndEmptyFieldAsksForText() {
        MainActivity main = searchScreen();
        search(main, "zzzz");
        // "zzzz" matches nothing; the label is waited for because it may turn visible only once
        // the search has finished.
        waitFor(() -> main.findViewById(R.id.textViewTechDataNoSearchResult).getVisibility() == View.VISIBLE);

        // A lone space counts as empty; the check below runs without waiting, so the field is
        // expected to be rejected as part of the editor action itself.
        search(main, " ");
        assertEquals(View.VISIBLE, main.findViewById(R.id.textViewEnterValid_Tech_Data_Search).getVisibility());
    }

    @Test
    public void earlierSearchIsOfferedAsRecentSearch() {
        MainActivity main = searchScreen();
        search(main, "camry");
        waitFor(() -> onScreen(main, "Camry Body Wiring"));

        // A new main activity with a new search screen; the history row can come only from what
        // the first search stored.
        MainActivity again = searchScreen();
        waitFor(() -> shows(again.findViewById(R.id.listViewTechDataHistory), "camry"));
    }

    private static MainActivity searchScreen() {
        signIn("101");
        MainActivity main = startTab(0);
        main.switchFragment(new TechDataSearchFragment(), true, false);
        // Returns only once the search field exists, so search() never looks up a missing view.
        waitFor(() -> main.findViewById(R.id.editTextSearchTechData));
        return main;
    }

    private static void search(MainActivity main, String text) {
        EditText field = main.findViewById(R.id.editTextSearchTechData);
        field.setText(text);
        // IME_ACTION_SEARCH drives the same editor-action path as the keyboard's search key.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }
}
