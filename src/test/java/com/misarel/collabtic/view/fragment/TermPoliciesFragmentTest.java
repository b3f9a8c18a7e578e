package com.misarel.collabtic.view.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.misarel.collabtic.AppTestSupport;
import com.misarel.collabtic.R;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A12: the terms screen (the login screen's link) opens the terms and the privacy policy, both loaded from the server. */
@RunWith(RobolectricTestRunner.class)
public class TermPoliciesFragmentTest extends AppTestSupport {

    @Test
    public void termsAndPrivacyShowTheServerTexts() throws Exception {
        UniversalPreferences.getInstance().put("SharedPref_IntroScreen", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.switchFragment(TermPolicies_Fragment.newInstance(), true, true);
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
}
