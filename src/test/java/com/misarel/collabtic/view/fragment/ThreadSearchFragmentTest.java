package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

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

import java.time.Duration;
import java.util.List;

/** C19: search threads (typed text, after the typing pause) and users. */
@RunWith(RobolectricTestRunner.class)
public class ThreadSearchFragmentTest extends AppTestSupport {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @After
    public void closeScreen() {
        if (controller != null) controller.pause().stop().destroy();
    }

    private ThreadSearchFragment open() {
        UniversalPreferences prefs = UniversalPreferences.getInstance();
        prefs.put("_SharedUserId", "101");
        prefs.put("_SharedPref_domainId", "1");
        prefs.put("SharedPref_DisplayType", "2");
        prefs.put("SharedPref_IntroScreen", true);
        controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        main = controller.get();
        ThreadSearchFragment fragment = ThreadSearchFragment.newInstance();
        main.switchFragment(fragment, true, false);
        waitFor(() -> fragment.getView() != null);
        return fragment;
    }

    private List<String> text() {
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return visibleText(root);
    }

    /** A tap; the looper runs after it, as between a user's taps (ButterKnife ignores a second click until then). */
    @Test
    public void searchShowsOnlyMatchingThreadsAndOpensOne() {
        ThreadSearchFragment fragment = open();
        ((EditText) fragment.getView().findViewById(R.id.editTextThreadPageSearch)).setText("misfire");
        click(fragment.getView().findViewById(R.id.imageViewThreadSearchIcon));

        waitFor(() -> text().contains("Intermittent misfire at idle"));
        assertFalse(text().contains("Battery drains overnight"));

        ListView results = fragment.getView().findViewById(R.id.listViewSearchResult);
        results.performItemClick(results.getChildAt(0), 0, 0);
        assertTrue(waitFor(() -> shownFragment(main)) instanceof ThreadDetailsFragmentKot);
    }

    @Test
    public void typedTextSearchesOnlyAfterTheTypingPause() throws Exception {
        ThreadSearchFragment fragment = open();
        ((EditText) fragment.getView().findViewById(R.id.editTextThreadPageSearch)).setText("battery");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(text().contains("Battery drains overnight"));

        Thread.sleep(4000); // the checker also compares the wall clock with the last edit
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> text().contains("Battery drains overnight"));
        assertFalse(text().contains("Intermittent misfire at idle"));
    }

    @Test
    public void emptySearchShowsTheValidationMessage() {
        ThreadSearchFragment fragment = open();
        assertFalse(text().contains("Please enter a valid search"));
        click(fragment.getView().findViewById(R.id.imageViewThreadSearchIcon));
        assertTrue(text().contains("Please enter a valid search"));
    }

    @Test
    public void userSearchListsMatchingPeople() {
        ThreadSearchFragment fragment = open();
        click(fragment.getView().findViewById(R.id.imageViewSearchUpDown));
        assertTrue(text().contains("User"));
        click(fragment.getView().findViewById(R.id.tvSearchUser));
        waitFor(() -> text().contains("Jordan Lee"));

        ((EditText) fragment.getView().findViewById(R.id.editTextThreadPageSearch)).setText("sam");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        waitFor(() -> text().contains("Sam Rivera") && !text().contains("Jordan Lee"));
    }
}
