/*
 * Tests the thread-list filter sheets against the test server, starting from the "Service Team"
 * workstream's threads opened by ThreadFragmentKotTest. openMakes opens FilterFragment from the
 * list's filter icon, then Filter2Fragment from its Make row. A value picked there is applied back
 * into FilterFragment, whose apply button narrows the thread list. sheet and text reach the sheets
 * through the activity's fragment manager and their dialog windows, which are separate from the
 * activity's content view.
 */
package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The filter sheet of the thread list (widgets from the server, a second sheet to pick values, apply, clear). */
@RunWith(RobolectricTestRunner.class)
public class FilterFragmentTest extends AppTestSupport {
    /**
     * There is one seed thread per make, so which thread stays listed shows which filter is in
     * force.
     */
    private static final String FORD_THREAD = "Intermittent misfire at idle", TOYOTA_THREAD = "Battery drains overnight";
    /**
     * This is set by openThreadList; sheet and the tests look fragments and views up through it.
     */
    private MainActivity main;

    /** The thread list of the "Service Team" workstream, both seed threads shown. */
    private View openThreadList() {
        main = ThreadFragmentKotTest.openThreads("101", "Service Team");
        waitFor(() -> onScreen(main, FORD_THREAD) != null && onScreen(main, TOYOTA_THREAD) != null);
        // The list fragment's own view is returned because the filter icon is inside it.
        return shownFragment(main).getView();
    }

    @SuppressWarnings("unchecked")
    private <T extends DialogFragment> T sheet(Class<T> type) {
        return waitFor(() -> {
            // A fragment counts only if it is of the requested class, has a view, and its dialog
            // is showing, so a sheet that is being dismissed or not yet built is skipped.
            for (Fragment f : main.getSupportFragmentManager().getFragments())
                if (type.isInstance(f) && f.getView() != null && ((DialogFragment) f).getDialog().isShowing()) return (T) f;
            return null;
        });
    }

    /** The text of a sheet's window laid out on a tall screen, so that all its rows fit. */
    private static List<String> text(DialogFragment sheet) {
        View root = sheet.getDialog().getWindow().getDecorView();
        // The window is measured and laid out at an exact 1080 by 6000, so every row of a long
        // sheet gets bounds before its visible text is read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
        return visibleText(root);
    }

    /** The row of a sheet's list whose text contains the label. */
    private static View row(RecyclerView list, String label) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (visibleText(list.getChildAt(i)).stream().anyMatch(t -> t.contains(label))) return list.getChildAt(i);
        // Only attached children are searched, so a row scrolled out of the list is not found; the
        // error lists the text that was visible.
        throw new AssertionError("no row " + label + " in " + visibleText(list));
    }

    /** Opens the filter sheet and, from its "Make" row, the sheet of makes. */
    private Filter2Fragment openMakes(View list) {
        click(list.findViewById(R.id.toolbar_techdata_iv_filter));
        FilterFragment filter = sheet(FilterFragment.class);
        // The sheet must show "Contributors" before the Make row is looked up, as a sign that the
        // widgets from the server have loaded.
        waitFor(() -> text(filter).contains("Contributors"));
        RecyclerView widgets = filter.getView().findViewById(R.id.frag_filter_recycler_view);
        click(row(widgets, "Make").findViewById(R.id.item_widget_filter_rl_heading));
        Filter2Fragment makes = sheet(Filter2Fragment.class);
        waitFor(() -> text(makes).contains("Ford") && text(makes).contains("Toyota"));
        return makes;
    }

    @Test
    public void aMakeFilterNarrowsTheThreadListUntilCleared() {
        View list = openThreadList();
        Filter2Fragment makes = openMakes(list);
        RecyclerView items = makes.getView().findViewById(R.id.frag_filter2_recycler_view);
        click(row(items, "Ford").findViewById(R.id.item_filter2_rl));
        // Applying in the value sheet returns to FilterFragment, which must then show the picked
        // make before its own apply is tapped.
        click(makes.getView().findViewById(R.id.frag_filter2_tv_apply));

        FilterFragment filter = sheet(FilterFragment.class);
        waitFor(() -> text(filter).contains("Ford"));
        click(filter.getView().findViewById(R.id.frag_filter_rl_apply));
        waitFor(() -> onScreen(main, FORD_THREAD) != null && onScreen(main, TOYOTA_THREAD) == null);
        // The stored applied-filter value reads 1 after applying a filter and 0 after clearing it.
        assertEquals(1, (int) UniversalPreferences.getInstance().get("SharedPref_FilterApplied", 0));

        click(list.findViewById(R.id.toolbar_techdata_iv_filter));
        FilterFragment again = sheet(FilterFragment.class);
        click(again.getView().findViewById(R.id.frag_filter_rl_clear));
        waitFor(() -> onScreen(main, TOYOTA_THREAD) != null);
        assertEquals(0, (int) UniversalPreferences.getInstance().get("SharedPref_FilterApplied", 0));
    }

    @Test
    public void anAppliedFilterHoldsWhenTheWorkstreamIsOpenedAgain() {
        View list = openThreadList();
        Filter2Fragment makes = openMakes(list);
        click(row(makes.getView().findViewById(R.id.frag_filter2_recycler_view), "Toyota").findViewById(R.id.item_filter2_rl));
        click(makes.getView().findViewById(R.id.frag_filter2_tv_apply));
        FilterFragment filter = sheet(FilterFragment.class);
        waitFor(() -> text(filter).contains("Toyota"));
        click(filter.getView().findViewById(R.id.frag_filter_rl_apply));
        waitFor(() -> onScreen(main, TOYOTA_THREAD) != null && onScreen(main, FORD_THREAD) == null);

        // Back to the workstreams and into the same workstream's threads: the list request carries the filter again.
        waitFor(() -> {
            if (shownFragment(main) instanceof WorkstreamFragment) return true;
            main.getOnBackPressedDispatcher().onBackPressed();
            return false;
        });
        openTile(main, "Service Team", "Threads");
        waitFor(() -> shownFragment(main) instanceof ThreadFragmentKot && onScreen(main, TOYOTA_THREAD) != null);
        assertNull(onScreen(main, FORD_THREAD));
        // The server's filter widgets for user 101 list the picked make as selected, so the filter
        // is held on the server and not only in the screen.
        assertTrue(call("accounts/FilterWidgets?domainId=1&userId=101").contains("\"itemSelected\":[{\"id\":\"2\",\"name\":\"Toyota\""));
    }

    @Test
    public void typingInTheValueSheetNarrowsItsChoices() {
        Filter2Fragment makes = openMakes(openThreadList());
        ((EditText) makes.getView().findViewById(R.id.frag_filter2_et_search)).setText("toy");
        waitFor(() -> text(makes).contains("Toyota"));
        assertFalse(text(makes).contains("Ford"));
    }
}
