/*
 * Drives MainActivity through choosing a business on a second start, reaching the seeded
 * business's login screen either by typing its sub-domain or by looking it up from an e-mail
 * address. It also checks that an unknown sub-domain is refused and that the business screen
 * survives recreation. openBusinessLogin sets the intro preference and taps through to
 * BusinessLoginFragment. openLogin builds on it and is public, so other tests can start from the
 * login screen. loginTitle waits for LoginFragment before reading its heading.
 */
package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Choosing the business by its sub-domain, or finding it by e-mail, before logging in. */
@RunWith(RobolectricTestRunner.class)
public class BusinessLoginFragmentTest extends AppTestSupport {


    /** Second start (welcome already seen): the business screen, then its "login" (or "new account") button. */
    private static MainActivity openBusinessLogin(boolean signUp) {
        // Setting the intro flag before the activity starts means the first fragment shown is
        // BusinessFragment, which the next assertion requires.
        UniversalPreferences.getInstance().put("SharedPref_IntroScreen", true);
        MainActivity main = startMain(new Intent());
        assertTrue(waitFor(() -> shownFragment(main)) instanceof BusinessFragment);
        click(main.findViewById(signUp ? R.id.frag_business_rl_new_account : R.id.frag_business_rl_login));
        // The result is not asserted, but the callers' next steps look up BusinessLoginFragment's
        // views, so they rely on this wait having reached it.
        waitFor(() -> shownFragment(main) instanceof BusinessLoginFragment);
        return main;
    }

    /** The seed business's login screen (in sign-up mode or not), reached by its sub-domain as a user does. */
    public static MainActivity openLogin(boolean signUp) {
        MainActivity main = openBusinessLogin(signUp);
        ((EditText) main.findViewById(R.id.frag_business_login_et_url)).setText("collabtic-test");
        click(main.findViewById(R.id.frag_business_login_rl_next));
        // Waiting for getView() as well as the type matters because callers read LoginFragment's
        // views, such as its domain heading, right after this returns.
        waitFor(() -> shownFragment(main) instanceof LoginFragment && shownFragment(main).getView() != null);
        return main;
    }

    private static String loginTitle(MainActivity main) {
        waitFor(() -> shownFragment(main) instanceof LoginFragment && shownFragment(main).getView() != null);
        return ((TextView) main.findViewById(R.id.frag_login_tv_domain_name)).getText().toString();
    }

    @Test
    public void knownSubDomainOpensItsLogin() {
        assertEquals("Login to Collabtic Test Motors account", loginTitle(openLogin(false)));
    }

    @Test
    public void unknownSubDomainIsRefused() {
        MainActivity main = openBusinessLogin(false);
        ((EditText) main.findViewById(R.id.frag_business_login_et_url)).setText("no-such-shop");
        click(main.findViewById(R.id.frag_business_login_rl_next));

        // The refusal shows only as a toast, and the screen stays on BusinessLoginFragment, so no
        // LoginFragment is pushed for an unknown sub-domain.
        assertEquals("Business not found", waitFor(ShadowToast::getTextOfLatestToast));
        assertTrue(shownFragment(main) instanceof BusinessLoginFragment);
    }

    @Test
    public void businessFoundByEmailOpensItsLogin() {
        MainActivity main = openBusinessLogin(false);
        // The link opens an e-mail dialog; its views are looked up on the dialog itself, since
        // they are not in the activity's view hierarchy.
        click(main.findViewById(R.id.frag_business_login_tv_tap_url));
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.dialog_email_domain_et_email)).setText("sam@example.com");
        click(ask.findViewById(R.id.dialog_email_domain_rl_submit));

        // The lambda yields null while the newest dialog is still the e-mail dialog or has no list
        // view, and it yields the results dialog once it is up.
        Dialog found = waitFor(() -> ShadowDialog.getLatestDialog() != ask
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_listview_listview) != null ? ShadowDialog.getLatestDialog() : null);
        assertEquals("Found it!", ((TextView) found.findViewById(R.id.dialog_listview_tv_title)).getText().toString());
        ListView list = found.findViewById(R.id.dialog_listview_listview);
        // The e-mail matches exactly one business; performItemClick with position 0 runs the
        // list's item-click listener as a user tap would.
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);

        assertEquals("Login to Collabtic Test Motors account", loginTitle(main));
    }

    @Test
    public void businessScreenComesBackWhenTheScreenIsRecreated() {
        UniversalPreferences.getInstance().put("SharedPref_IntroScreen", true);
        // The controller is kept so that recreate() can tear down this activity and build a new
        // instance; get() after recreate returns that new instance, not the first one.
        ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class).setup().visible();
        waitFor(() -> shownFragment(start.get()) instanceof BusinessFragment);
        MainActivity main = start.recreate().get();
        assertTrue(waitFor(() -> shownFragment(main)) instanceof BusinessFragment);
    }
}
