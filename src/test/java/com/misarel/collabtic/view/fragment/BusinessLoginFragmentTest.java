package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A5: choosing the business by its sub-domain, or finding it by e-mail, before logging in. */
@RunWith(RobolectricTestRunner.class)
public class BusinessLoginFragmentTest extends AppTestSupport {


    /** Second start (welcome already seen): the business screen, then its "login" button. */
    private static MainActivity openBusinessLogin() {
        UniversalPreferences.getInstance().put("SharedPref_IntroScreen", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        assertTrue(waitFor(() -> shownFragment(main)) instanceof BusinessFragment);
        main.findViewById(R.id.frag_business_rl_login).performClick();
        waitFor(() -> shownFragment(main) instanceof BusinessLoginFragment);
        return main;
    }

    private static String loginTitle(MainActivity main) {
        waitFor(() -> shownFragment(main) instanceof LoginFragment && shownFragment(main).getView() != null);
        return ((TextView) main.findViewById(R.id.frag_login_tv_domain_name)).getText().toString();
    }

    @Test
    public void knownSubDomainOpensItsLogin() {
        MainActivity main = openBusinessLogin();
        ((EditText) main.findViewById(R.id.frag_business_login_et_url)).setText("collabtic-test");
        main.findViewById(R.id.frag_business_login_rl_next).performClick();

        assertEquals("Login to Collabtic Test Motors account", loginTitle(main));
    }

    @Test
    public void unknownSubDomainIsRefused() {
        MainActivity main = openBusinessLogin();
        ((EditText) main.findViewById(R.id.frag_business_login_et_url)).setText("no-such-shop");
        main.findViewById(R.id.frag_business_login_rl_next).performClick();

        assertEquals("Business not found", waitFor(ShadowToast::getTextOfLatestToast));
        assertTrue(shownFragment(main) instanceof BusinessLoginFragment);
    }

    @Test
    public void businessFoundByEmailOpensItsLogin() {
        MainActivity main = openBusinessLogin();
        main.findViewById(R.id.frag_business_login_tv_tap_url).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.dialog_email_domain_et_email)).setText("sam@example.com");
        ask.findViewById(R.id.dialog_email_domain_rl_submit).performClick();

        Dialog found = waitFor(() -> ShadowDialog.getLatestDialog() != ask
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_listview_listview) != null ? ShadowDialog.getLatestDialog() : null);
        assertEquals("Found it!", ((TextView) found.findViewById(R.id.dialog_listview_tv_title)).getText().toString());
        ListView list = found.findViewById(R.id.dialog_listview_listview);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);

        assertEquals("Login to Collabtic Test Motors account", loginTitle(main));
    }
}
