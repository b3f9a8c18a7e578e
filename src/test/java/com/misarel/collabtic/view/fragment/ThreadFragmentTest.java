/*
 * Tests the legacy thread list, built directly over the workstreams tab (tab 1) for user 101. One
 * test checks it lists threads of the user's workstreams; the other first removes both threads
 * through their owners and then expects the no-threads message.
 */
package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertNotNull;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The legacy (v1) thread list of the user's workstreams. Nothing in the app opens it without arguments (the thread
 * search's clear button does only when MainActivity carries a search text, which nothing sets), so it is built directly
 * on the workstreams tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ThreadFragmentTest extends AppTestSupport {

    @Test
    public void legacyListShowsTheThreadsOfTheUsersWorkstreams() {
        MainActivity main = legacyList();
        waitFor(() -> onScreen(main, "Battery drains overnight"));
        assertNotNull(onScreen(main, "Intermittent misfire at idle"));
    }

    @Test
    public void noThreadsShowsNoThreadsAvailable() {
        // Each thread is removed through its owner, 103 for 801 and 102 for 802, so the list has
        // nothing left.
        call("threadpost/threadpostupdatedeletestatus?api_key=dG9wZml4MTIz&user_id=103&thread_id=801");
        call("threadpost/threadpostupdatedeletestatus?api_key=dG9wZml4MTIz&user_id=102&thread_id=802");
        MainActivity main = legacyList();
        waitFor(() -> onScreen(main, "No Threads Available"));
    }

    private static MainActivity legacyList() {
        signIn("101");
        MainActivity main = startTab(1);
        // The list is constructed with no arguments and swapped in without navigation.
        main.switchFragment(new ThreadFragment(), false, false);
        return main;
    }
}
