package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A12: the login screen's terms link opens the terms and the privacy policy, both loaded from the server. */
@RunWith(RobolectricTestRunner.class)
public class TermPoliciesFragmentTest extends AppTestSupport {

    @Test
    public void termsAndPrivacyShowTheServerTexts() throws Exception {
        UniversalPreferences.getInstance().put("SharedPref_IntroScreen", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        LoginFragment login = LoginFragment.newInstance();
        Bundle args = new Bundle();
        args.putString("KEY_SUB_DOMAIN_ID", "1");
        login.setArguments(args);
        main.switchFragment(login, true, true);
        waitFor(() -> shownFragment(main) instanceof LoginFragment);
        main.findViewById(R.id.txt_terms_condtion).performClick();
        waitFor(() -> shownFragment(main) instanceof TermPolicies_Fragment);
        main.findViewById(R.id.relativeLayoutTermsandConditions).performClick();
        TextView terms = waitFor(() -> main.findViewById(R.id.textViewTermsAndConditions));
        waitFor(() -> terms.getText().length() > 0);
        saveScreen(main, "A12-terms");
        assertEquals("Terms and Conditions\n\nUse this service for professional purposes only.", terms.getText().toString().trim());

        main.findViewById(R.id.layoutcloseIconTermsConditions).performClick();
        waitFor(() -> shownFragment(main) instanceof TermPolicies_Fragment);
        main.findViewById(R.id.relativeLayoutPrivacyPolicy).performClick();
        TextView privacy = waitFor(() -> main.findViewById(R.id.textViewPrivacyPolicy));
        waitFor(() -> privacy.getText().length() > 0);
        assertEquals("Privacy Policy\n\nWe store only what the service needs to work.", privacy.getText().toString().trim());
    }

    /** ButterKnife re-enables clicks (a static flag) from a posted task: let it run before the next test. */
    @After
    public void settleClicks() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
