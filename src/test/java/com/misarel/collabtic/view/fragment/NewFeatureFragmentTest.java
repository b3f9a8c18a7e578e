/*
 * Checks that the feature pages open over home for a user who has not yet seen them, with the
 * bottom bar hidden and Done held back until the last page. It then checks that pressing Done
 * returns to the notification home and records the flag on the server. openMain signs in user 101
 * and starts MainActivity, and it is called a second time to show that a later start goes straight
 * to home.
 */
package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The "what's new" pages open over home until the user has read them once. */
@RunWith(RobolectricTestRunner.class)
public class NewFeatureFragmentTest extends AppTestSupport {
    @Override
    protected boolean whatsNewSeen() {
        // Reports the pages as not yet seen to the support base, so they are due on this start.
        return false;
    }

    @Test
    public void featuresShowOverHomeAndDoneOnLastPageReturnsHomeForGood() throws Exception {
        MainActivity main = openMain();
        waitFor(() -> shownFragment(main) instanceof NewFeatureFragment && shows(main.getWindow().getDecorView(), "Knowledge Base"));
        assertTrue(shows(main.getWindow().getDecorView(), "What's new"));
        assertEquals(View.GONE, main.bottombar.getVisibility());
        assertFalse("done waits for the last page", main.findViewById(R.id.frag_new_feature_tv_done).isShown());

        ViewPager pager = main.findViewById(R.id.pager);
        pager.setCurrentItem(1, true);
        // A smooth setCurrentItem only moves as frames pass. Sixty steps of 16 ms, about one
        // second, advance the main looper and call computeScroll so the pager settles on page 1.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pager.computeScroll();
        }
        waitFor(() -> main.findViewById(R.id.frag_new_feature_tv_done).isShown());
        click(onScreen(main, "Done"));

        waitFor(() -> shownFragment(main) instanceof NotificationFragment);
        assertEquals(View.VISIBLE, main.bottombar.getVisibility());
        // A featurePopupUpdate of 1 stored for user 101 is what the second start below relies on
        // to skip the pages.
        assertEquals(1, api("user/getuserdetails", "userId", "101", "domainId", "1").getInt("featurePopupUpdate"));

        // A second start for the same user must land on home with the welcome text, which shows
        // the seen flag carried over.
        MainActivity again = openMain();
        waitFor(() -> shownFragment(again) instanceof NotificationFragment && shows(again.getWindow().getDecorView(), "Welcome Alex Morgan"));
        assertFalse(shownFragment(again) instanceof NewFeatureFragment);
    }

    private static MainActivity openMain() {
        signIn("101");
        return startMain(new Intent());
    }
}
