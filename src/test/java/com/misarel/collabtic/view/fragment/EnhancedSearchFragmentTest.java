package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** C20: the global search across threads, tech data, parts and articles, with its history. */
@RunWith(RobolectricTestRunner.class)
public class EnhancedSearchFragmentTest extends AppTestSupport {
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private EnhancedSearchFragment fragment;

    /** Closes the screen, so that its pending layout pass does not run into the next test's start. */
    @After
    public void closeScreen() {
        if (controller != null) controller.pause().stop().destroy();
    }

    private void open() {
        UniversalPreferences prefs = UniversalPreferences.getInstance();
        prefs.put("_SharedUserId", "101");
        prefs.put("_SharedPref_domainId", "1");
        prefs.put("SharedPref_DisplayType", "2");
        prefs.put("SharedPref_IntroScreen", true);
        controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        main = controller.get();
        fragment = EnhancedSearchFragment.newInstance(1);
        main.switchFragment(fragment, true, false);
        waitFor(() -> fragment.getView() != null && text().contains("No Search History"));
    }

    /** Types the text and presses the keyboard's search key. */
    private void search(String text) {
        EditText box = fragment.getView().findViewById(R.id.frag_search_tool_et_search);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private void click(int id) {
        fragment.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> text() {
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return visibleText(root);
    }

    @Test
    public void threadSearchShowsMatchesAndOpensTheThread() {
        open();
        search("misfire");
        waitFor(() -> text().contains("Intermittent misfire at idle"));
        assertFalse(text().contains("Battery drains overnight"));

        RecyclerView results = fragment.getView().findViewById(R.id.frag_search_recyclerView);
        results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_enhanced_thread_rl_frame).performClick();
        assertTrue(waitFor(() -> shownFragment(main)) instanceof ThreadContentFragment);
    }

    @Test
    public void noThreadMatchSaysSoAndTheTechDataTabFindsTheDocument() {
        open();
        search("wiring");
        waitFor(() -> text().contains("No results found"));

        click(R.id.frag_search_rl_techdata);
        waitFor(() -> text().contains("Camry Body Wiring"));
        assertFalse(text().contains("No results found"));
    }

    @Test
    public void pastSearchesShowAsHistoryUntilCleared() {
        open();
        search("misfire");
        waitFor(() -> text().contains("Intermittent misfire at idle"));

        ((EditText) fragment.getView().findViewById(R.id.frag_search_tool_et_search)).setText("");
        waitFor(() -> text().contains("misfire"));

        assertTrue(text().contains("Recent Searches"));
        click(R.id.frag_search_tv_clear_history);
        waitFor(() -> text().contains("No Search History") && !text().contains("misfire"));
    }
}
