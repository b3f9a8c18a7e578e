/*
 * Checks HistoryFragment's shortcut panel under two domain settings. history() signs in as user
 * 101, overrides the stored domain id, waits for the home tab's NotificationFragment, then swaps
 * HistoryFragment in by hand. The domain id decides the escalations row: it is hidden for domain 1
 * and shown with a count for domain 24.
 */
package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/**
 * The history shortcuts show the announcement and escalation counts and open the search and escalations. Nothing in
 * the app opens the history screen, so the test shows it in MainActivity itself.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest extends AppTestSupport {

    @Test
    public void showsAnnouncementCountHidesEscalationsOutsideTheirDomainsAndOpensSearch() {
        MainActivity main = history("1");
        TextView announcements = main.findViewById(R.id.textViewAnnouncementCount);
        // Visibility and text are awaited together, so a visible view still showing an old or
        // empty count does not pass.
        waitFor(() -> announcements.getVisibility() == View.VISIBLE && "2".contentEquals(announcements.getText()));
        // With domain 1 both the escalations shortcut and the page title stay GONE.
        assertEquals(View.GONE, main.findViewById(R.id.history_rl_escalations).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.thread_page_title).getVisibility());

        click(main.findViewById(R.id.editTextThreadSearch));
        assertTrue(waitFor(() -> shownFragment(main)) instanceof ThreadSearchFragment);
    }

    @Test
    public void escalationDomainsOfferTheEscalationsShortcut() {
        MainActivity main = history("24");
        // For domain 24 the escalation count settles at 0 and the shortcut row is visible.
        waitFor(() -> "0".contentEquals(((TextView) main.findViewById(R.id.history_tv_escalationCount)).getText()));
        assertEquals(View.VISIBLE, main.findViewById(R.id.history_rl_escalations).getVisibility());
        click(main.findViewById(R.id.history_rl_escalations));
        assertTrue(waitFor(() -> shownFragment(main)) instanceof EscalationFragment);
    }

    private MainActivity history(String domainId) {
        signIn("101");
        // The domain is written after signIn, so it overrides what sign-in stored, and before
        // startTab, so the screen is built with it.
        UniversalPreferences.getInstance().put("_SharedPref_domainId", domainId);
        MainActivity main = startTab(0);
        // The start-up fragment is awaited first so that its transaction has settled before
        // HistoryFragment is swapped in.
        waitFor(() -> shownFragment(main) instanceof NotificationFragment);
        main.switchFragment(HistoryFragment.newInstance(), true, false);
        assertTrue(waitFor(() -> shownFragment(main)) instanceof HistoryFragment);
        return main;
    }
}
