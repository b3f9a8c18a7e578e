package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.root.CollabticApplication;
import com.misarel.collabtic.view.activity.MainActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** F4: tech-data search: matching documents, opening one, no-match and empty-field messages, recent searches. */
@RunWith(RobolectricTestRunner.class)
public class TechDataSearchFragmentTest extends AppTestSupport {


    @Test
    public void searchListsMatchesAndOpensTheTappedDocument() {
        ReflectionHelpers.setStaticField(CollabticApplication.class, "sActivityVisible", false);
        MainActivity main = searchScreen();
        ListView results = search(main, "wiring");
        int camry = waitFor(() -> position(results, "Camry Body Wiring"));
        assertNull(position(results, "F-150 Engine Service Manual"));

        results.performItemClick(null, camry, camry);
        assertTrue(waitFor(() -> shownFragment(main) instanceof TechDataDetailsFragment));
        waitFor(() -> main.findViewById(R.id.recyclerview_tech_details_more) != null
                && visibleText(laidOut(main)).contains("Camry Body Wiring"));
    }

    @Test
    public void noMatchShowsNoResultAndEmptyFieldAsksForText() {
        MainActivity main = searchScreen();
        search(main, "zzzz");
        waitFor(() -> main.findViewById(R.id.textViewTechDataNoSearchResult).getVisibility() == View.VISIBLE);

        search(main, " ");
        assertEquals(View.VISIBLE, main.findViewById(R.id.textViewEnterValid_Tech_Data_Search).getVisibility());
    }

    @Test
    public void earlierSearchIsOfferedAsRecentSearch() {
        MainActivity main = searchScreen();
        waitFor(() -> position(search(main, "camry"), "Camry Body Wiring"));

        MainActivity again = searchScreen();
        ListView history = again.findViewById(R.id.listViewTechDataHistory);
        waitFor(() -> position(history, "camry"));
    }

    private static MainActivity searchScreen() {
        UniversalPreferences p = UniversalPreferences.getInstance();
        p.put("_SharedUserId", "101");
        p.put("_SharedPref_domainId", "1");
        p.put("SharedPref_roleId", "3");
        p.put("SharedPref_IntroScreen", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.switchFragment(new TechDataSearchFragment(), true, false);
        waitFor(() -> main.findViewById(R.id.editTextSearchTechData));
        return main;
    }

    private static ListView search(MainActivity main, String text) {
        EditText field = main.findViewById(R.id.editTextSearchTechData);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return main.findViewById(R.id.listViewTechDataSearch);
    }

    private static Integer position(ListView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++)
            if (visibleText(list.getAdapter().getView(i, null, list)).contains(text)) return i;
        return null;
    }

    private static View laidOut(MainActivity main) {
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }
}
