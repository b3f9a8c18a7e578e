package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A4: the welcome slides come from the server, skip leads on, and they show only on the first start. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeFragmentTest extends AppTestSupport {

    @Test
    public void slidesFromServerThenSkipAndNotShownAgain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        assertTrue(waitFor(() -> shownFragment(main)) instanceof WelcomeFragment);
        ViewPager pager = main.findViewById(R.id.pager);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(visibleText(pager).contains("Solve problems faster with your team"));

        main.findViewById(R.id.skip).performClick();
        assertTrue(waitFor(() -> shownFragment(main) instanceof BusinessFragment));

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        assertTrue(waitFor(() -> shownFragment(again)) instanceof BusinessFragment);
    }
}
